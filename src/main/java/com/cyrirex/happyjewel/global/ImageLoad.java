/*
 * Loads URLs into ImageViews with Glide, either as they are or cropped to a circle for avatars.
 * Glide ties each request to the given context's lifecycle.
 */
package com.cyrirex.happyjewel.global;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoad {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadAvatar(Context context, ImageView imageView, String url) {
        // circleCropTransform centre-crops the image and masks it to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
