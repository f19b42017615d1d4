/*
 * Builds a bottom dialog with two ListViews fed by area names. A one-element array holds the
 * current left item and is shared by both click handlers. Tapping the left list swaps the right
 * list's adapter. Tapping the right list closes the dialog and reports the current left item
 * together with the child tapped.
 */
package com.cyrirex.happyjewel.toast;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.recycleview.TextDialogAdapter;
import com.cyrirex.happyjewel.bean.happy.AddressResult;
import com.cyrirex.happyjewel.bean.happy.AddressResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level area picker: the left column holds Jingkai and the areas in Others, the right one the
 * children of the area tapped on the left (at first those of Jingkai).
 */
public class AddressDialogUtil {

    /**
     * Created on the first getInstance call. The class keeps no other state, so one instance
     * serves every dialog.
     */
    private static AddressDialogUtil instance;

    public static AddressDialogUtil getInstance() {
        if (instance == null) instance = new AddressDialogUtil();
        return instance;
    }

    public interface OnSelectListener {
        void onSelect(AddressResultItem leftItem, AddressResultItem rightItem);
    }

    public void showSelectDialog(Activity activity, AddressResult addressResult, OnSelectListener listener) {
        List<AddressResultItem> lefts = new ArrayList<>();
        lefts.add(addressResult.Jingkai);
        // With Others null the left column shows only Jingkai.
        if (addressResult.Others != null) lefts.addAll(addressResult.Others);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_address, null);
        ListView lvLeft = view.findViewById(R.id.lv_left);
        ListView lvRight = view.findViewById(R.id.lv_right);
        // A one-element array, because a lambda may not reassign a captured local but may change
        // an array cell.
        AddressResultItem[] left = {lefts.get(0)};
        lvLeft.setAdapter(new TextDialogAdapter(activity, names(lefts)));
        lvRight.setAdapter(new TextDialogAdapter(activity, names(left[0].children)));
        Dialog dialog = DialogUtils.getBottomDialog(activity, view);
        lvLeft.setOnItemClickListener((parent, v, position, id) -> {
            left[0] = lefts.get(position);
            // Each left tap replaces the right adapter. A null children list gives an empty right
            // column through names.
            lvRight.setAdapter(new TextDialogAdapter(activity, names(left[0].children)));
        });
        lvRight.setOnItemClickListener((parent, v, position, id) -> {
            dialog.dismiss();
            // position indexes left[0].children as it stands at the tap, and that list is the one
            // the current right adapter was built from.
            listener.onSelect(left[0], left[0].children.get(position));
        });
    }

    /**
     * A null list yields an empty list, so the ListView shows no rows.
     */
    private static List<String> names(List<AddressResultItem> items) {
        List<String> names = new ArrayList<>();
        if (items != null) for (AddressResultItem item : items) names.add(item.areaName);
        return names;
    }
}
