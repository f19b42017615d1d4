/*
 * Builds the home screen at run time rather than from fixed layout items. initView adds five tabs
 * to ll_tabs and nine entries to ll_entries, all made by newItem. Each tab holds a Supplier, so
 * every tap creates a fresh fragment and puts it into fl_main. Each entry holds a Runnable that
 * starts another screen. The order of the addTab calls decides which tab shows first.
 */
package com.cyrirex.happyjewel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyrirex.happyjewel.ui.activity.happy.HappyCardActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HappyScoreDetailActivity;
import com.cyrirex.happyjewel.ui.activity.happy.HappySearchActivity;
import com.cyrirex.happyjewel.ui.activity.happy.InviteGiftActivity;
import com.cyrirex.happyjewel.ui.activity.happy.WantRentActivity;
import com.cyrirex.happyjewel.ui.activity.happy.WantWorkActivity;
import com.cyrirex.happyjewel.ui.activity.happy.WinRedEnvelopeActivity;
import com.cyrirex.happyjewel.ui.fragment.happy.LearnFieldFragment;
import com.cyrirex.happyjewel.ui.fragment.happy.LearnFieldListFragment;
import com.cyrirex.happyjewel.ui.fragment.happy.OpenManageFragment;
import com.cyrirex.happyjewel.ui.fragment.happy.ResidentScoreDetailFragment;
import com.tozzais.baselibrary.ui.BaseActivity;
import com.tozzais.baselibrary.util.DpUtil;

import java.util.function.Supplier;

/**
 * The screen after login: tabs over the door home, the learning area and the resident score, and
 * a row of entries into the screens that nothing else opens.
 */
public class MainActivity extends BaseActivity {

    /**
     * NEW_TASK with CLEAR_TASK finishes every activity already in the task, so going back from
     * here does not return to the screen that called launch.
     */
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
        // This first addTab call makes the door tab the one shown on start, because addTab clicks
        // a tab only when it is the sole child of ll_tabs.
        addTab("门禁", OpenManageFragment::new);
        addTab("学习园地", LearnFieldFragment::newInstance);
        // A lambda is needed here because newInstance takes the "1" or "2" argument; the other
        // tabs use method references, whose factories take no argument.
        addTab("政府文章", () -> LearnFieldListFragment.newInstance("1"));
        addTab("政府报告", () -> LearnFieldListFragment.newInstance("2"));
        addTab("居民分", ResidentScoreDetailFragment::newInstance);
        addEntry("我要工作", () -> WantWorkActivity.launch(this));
        addEntry("我要租房", () -> WantRentActivity.launch(this));
        addEntry("赢红包", () -> WinRedEnvelopeActivity.launch(this));
        // The three search entries open the same HappySearchActivity and differ only in the mode
        // constant passed to it.
        addEntry("搜索工作", () -> HappySearchActivity.launch(this, HappySearchActivity.WORKER));
        addEntry("搜索租房", () -> HappySearchActivity.launch(this, HappySearchActivity.RENTING));
        addEntry("搜索文章", () -> HappySearchActivity.launch(this, HappySearchActivity.HOME));
        addEntry("幸福积分", () -> HappyScoreDetailActivity.launch(this));
        addEntry("幸福卡", () -> HappyCardActivity.launch(this));
        addEntry("迎新有礼", () -> InviteGiftActivity.launch(this));
    }

    /** A bottom tab; the first one added shows at once. */
    private void addTab(String title, Supplier<Fragment> fragment) {
        LinearLayout tabs = findViewById(R.id.ll_tabs);
        TextView tab = newItem(title);
        tab.setOnClickListener(v -> {
            // The cast assumes every child of ll_tabs is a TextView, which holds while only addTab
            // adds to it. All tabs are greyed first, then the tapped one turns yellow.
            for (int i = 0; i < tabs.getChildCount(); i++) {
                ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this, R.color.grayText));
            }
            tab.setTextColor(ContextCompat.getColor(this, R.color.baseYellow));
            // The Supplier is called on every tap, so tapping the current tab again builds a new
            // fragment and replaces the old one with it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment.get()).commit();
        });
        // A width of 0 with weight 1 shares the row equally, so each of the five tabs gets a
        // fifth.
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // performClick runs the listener above at once, colouring this tab and committing its
        // fragment. The count is 1 only right after the first tab is added.
        if (tabs.getChildCount() == 1) tab.performClick();
    }

    /** An entry in the top row that opens a screen. */
    private void addEntry(String title, Runnable open) {
        TextView entry = newItem(title);
        // Entries keep no selected state; each tap only runs its Runnable.
        entry.setOnClickListener(v -> open.run());
        ((LinearLayout) findViewById(R.id.ll_entries)).addView(entry);
    }

    private TextView newItem(String title) {
        TextView item = new TextView(this);
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        // The 12 dp padding is turned into pixels for this screen's density and used on all four
        // sides.
        int padding = DpUtil.dip2px(this, 12);
        item.setPadding(padding, padding, padding, padding);
        item.setTextColor(ContextCompat.getColor(this, R.color.grayText));
        return item;
    }
}
