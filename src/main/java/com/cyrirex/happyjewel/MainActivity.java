package com.cyrirex.happyjewel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyrirex.happyjewel.ui.fragment.happy.OpenManageFragment;
import com.tozzais.baselibrary.ui.BaseActivity;
import com.tozzais.baselibrary.util.DpUtil;

import java.util.function.Supplier;

/**
 * The screen after login: tabs over the door home, the learning area and the resident score, and
 * a row of entries into the screens that nothing else opens.
 */
public class MainActivity extends BaseActivity {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected int getToolbarLayout() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addTab("门禁", OpenManageFragment::new);
    }

    /** A bottom tab; the first one added shows at once. */
    private void addTab(String title, Supplier<Fragment> fragment) {
        LinearLayout tabs = findViewById(R.id.ll_tabs);
        TextView tab = newItem(title);
        tab.setOnClickListener(v -> {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this, R.color.grayText));
            }
            tab.setTextColor(ContextCompat.getColor(this, R.color.baseYellow));
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment.get()).commit();
        });
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (tabs.getChildCount() == 1) tab.performClick();
    }

    /** An entry in the top row that opens a screen. */
    private void addEntry(String title, Runnable open) {
        TextView entry = newItem(title);
        entry.setOnClickListener(v -> open.run());
        ((LinearLayout) findViewById(R.id.ll_entries)).addView(entry);
    }

    private TextView newItem(String title) {
        TextView item = new TextView(this);
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        int padding = DpUtil.dip2px(this, 12);
        item.setPadding(padding, padding, padding, padding);
        item.setTextColor(ContextCompat.getColor(this, R.color.grayText));
        return item;
    }
}
