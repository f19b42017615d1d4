/*
 * The file is named from the current time, for example code_<millis>.png. Every failure step ends
 * in an IOException for the caller: no bitmap, no inserted entry, no output stream or a failed
 * compress.
 */
package com.cyrirex.happyjewel.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves an image into the gallery (MediaStore) as a PNG.
 */
public class DonwloadSaveImg {

    public static void saveFile(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) throw new IOException("no image");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "code_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        // insert creates the gallery entry first and returns its URI; a null result means no entry
        // was made.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("gallery refused the image");
        // try-with-resources closes the stream even when compress fails and the exception is
        // thrown; PNG is lossless, so the quality value 100 has no effect.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("image not written");
            }
        }
    }
}
