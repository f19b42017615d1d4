/*
 * Replacement for Android-PickerView (not served here): only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A bottom dialog with one wheel for each field the type asks for; turning a wheel reports the
 * date now picked to the change listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final Calendar picked;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        picked = (Calendar) builder.date.clone();
        View root = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        LinearLayout wheelBox = root.findViewById(builder.context.getResources()
                .getIdentifier("timepicker", "id", builder.context.getPackageName()));
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel());
            wheelBox.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(builder.context);
            label.setText(builder.labels[i]);
            wheelBox.addView(label);
        }
        updateWheels();
        if (builder.customListener != null) builder.customListener.customLayout(root);
        // This stub always shows the picker in a Dialog, unlike Android-PickerView, which by
        // default attaches it to the activity's window content and uses a dialog only when asked.
        dialog = new Dialog(builder.context);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void onWheel() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] != null ? wheels[i].getValue() : picked.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        // The day goes to 1 first, so that a new month never rolls a day it lacks into the next.
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.set(Calendar.YEAR, values[0]);
        picked.set(Calendar.MONTH, values[1] - 1);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(values[2], picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) picked.set(FIELDS[i], values[i]);
        updateWheels();
        if (builder.changeListener != null) builder.changeListener.onTimeSelectChanged(picked.getTime());
    }

    private void updateWheels() {
        // With no range set, this stub offers 100 years either side of the picked year;
        // Android-PickerView defaults to 1900 through 2100.
        int firstYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : picked.get(Calendar.YEAR) - 100;
        int lastYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : picked.get(Calendar.YEAR) + 100;
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, picked.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            int value = picked.get(FIELDS[i]);
            wheels[i].setValue(i == 1 ? value + 1 : value);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
