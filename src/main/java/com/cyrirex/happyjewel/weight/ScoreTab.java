/*
 * Builds one equal-width text tab per title and keeps the selection in step with a ViewPager: a
 * tap moves the pager, and each page change repaints the tabs. setTitle highlights the first tab,
 * while setupWithViewPager highlights the pager's current page.
 */
package com.cyrirex.happyjewel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.cyrirex.happyjewel.R;
import com.tozzais.baselibrary.util.DpUtil;

import java.util.List;

/**
 * A row of title tabs: a tap selects its page, and the selected tab follows the pager.
 */
public class ScoreTab extends LinearLayout {

    private ViewPager viewPager;

    public ScoreTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitle(List<String> titles) {
        // Old tabs are removed first, so calling setTitle again replaces the row instead of adding
        // to it.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int padding = DpUtil.dip2px(getContext(), 12);
            tab.setPadding(0, padding, 0, padding);
            final int position = i;
            tab.setOnClickListener(v -> {
                // Before setupWithViewPager the pager is null, and a tap does nothing.
                if (viewPager != null) viewPager.setCurrentItem(position);
            });
            // Width 0 with weight 1 gives each tab an equal share of the row; three titles each
            // take a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.baseYellow : R.color.grayText));
        }
    }
}
