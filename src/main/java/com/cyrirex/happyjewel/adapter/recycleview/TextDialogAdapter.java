package com.cyrirex.happyjewel.adapter.recycleview;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The chooser dialog's rows: one line of text each.
 */
public class TextDialogAdapter extends ArrayAdapter<String> {

    public TextDialogAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
