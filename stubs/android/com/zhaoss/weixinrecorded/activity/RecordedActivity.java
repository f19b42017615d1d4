/*
 * Stand-in for zhaoss's video recorder (a camera that cannot be had here): it "records" by writing
 * a small file of its own and returns it as the recorder does, result_data_type 1 (a video) and
 * intent_path (the file's path).
 */
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class RecordedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long now = System.currentTimeMillis();
        File file = new File(getCacheDir(), "recorded_" + now + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("recorded at " + now).getBytes(StandardCharsets.UTF_8));
            setResult(RESULT_OK, new Intent().putExtra("result_data_type", 1).putExtra("intent_path", file.getPath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
