/*
 * Two small helpers: one puts plain text on the system clipboard, and the other builds a list of
 * empty score-record rows.
 */
package com.cyrirex.happyjewel.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cyrirex.happyjewel.bean.happy.HappyRecordItem;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there before; "text" is only the clip's label, not its
        // content.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** count blank rows: the resident score list has no source of its own yet. */
    public static List<HappyRecordItem> getData(int count) {
        List<HappyRecordItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(new HappyRecordItem());
        return list;
    }
}
