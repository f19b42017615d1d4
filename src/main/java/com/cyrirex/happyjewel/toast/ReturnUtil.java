/*
 * Shows a bottom-sheet picker: a wheel listing the given strings, an optional title, a close icon,
 * and a confirm button that returns the selected string through onSelectListener. The dialog comes
 * from DialogUtils.getBottomDialog already showing and sits in a static field that the close
 * handler, the confirm handler and the dismiss listener all use; the dismiss listener sets that
 * field to null.
 */
package com.cyrirex.happyjewel.toast;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.weight.wheel.WheelView;
import com.cyrirex.happyjewel.weight.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class ReturnUtil {
    private static Dialog cityDialog;

    public static void showSelectDialog(Context context, String title, List<String> list, onSelectListener onSelectListener) {
        View view = View.inflate(context, R.layout.pop_bottom_return_dialog, null);
        cityDialog = DialogUtils.getBottomDialog(context, view);
        WheelView wv_country = (WheelView) view.findViewById(R.id.wv_country);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // A null or empty title leaves the layout's own title text, which is what the overload
        // without a title gets.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        iv_close.setOnClickListener(v -> cityDialog.dismiss());

        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> {
            cityDialog.dismiss();
            // The sheet closes before the callback runs; the reported string is the list entry at
            // the wheel's current index, from the same list the adapter displays.
            onSelectListener.onFinish(list.get(wv_country.getCurrentItem()));
        });
        wv_country.setViewAdapter(new ProviceWheelAdapter(context, list));
        // The wheel shows seven rows at once.
        wv_country.setVisibleItems(7);

        // Registered after showing, so closing by any route, including back or an outside tap,
        // clears the static field.
        cityDialog.setOnDismissListener(dialog1-> cityDialog=null);
    }

    public static void showSelectDialog(Context context, List<String> list, onSelectListener onSelectListener) {
        showSelectDialog(context, "", list, onSelectListener);
    }

    public interface onSelectListener {
        void onFinish(String item);
    }

    static class ProviceWheelAdapter extends AbstractWheelTextAdapter {

        List<String> list;

        public ProviceWheelAdapter(Context context, List<String> list) {
            super(context);
            this.list = list;
        }


        @Override
        public int getItemsCount() {
            // An empty wheel results from a null list rather than a NullPointerException.
            return list == null ? 0 : list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }
}
