/*
 * Replacement for ConvenientBanner (not served here): only the members the app calls. A ViewPager
 * over the items given, each page made by a holder, with a row of indicator points under it; it
 * turns to the next page at the interval given and, when it may loop, from the last to the first.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager pager;
    private final LinearLayout points;
    private List<?> items = new ArrayList<>();
    private int[] pointImages;
    private boolean canLoop = true;
    private long interval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next >= items.size()) {
                if (!canLoop) return;
                next = 0;
            }
            pager.setCurrentItem(next);
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(points, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoints();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator<?> creator, List<?> data) {
        items = data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
                return view == page;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Holder<Object> holder = (Holder<Object>) creator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, items.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
                container.removeView((View) page);
            }
        });
        showPoints();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** The images of a point: not showing, showing. */
    public ConvenientBanner setPageIndicator(int[] images) {
        pointImages = images;
        showPoints();
        return this;
    }

    /**
     * The align argument is ignored and the points are always centred horizontally;
     * ConvenientBanner's own enum also offers left and right alignment, which this call applies.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) points.getLayoutParams()).addRule(CENTER_HORIZONTAL);
        return this;
    }

    public ConvenientBanner startTurning(long interval) {
        this.interval = interval;
        removeCallbacks(turn);
        postDelayed(turn, interval);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    private void showPoints() {
        points.removeAllViews();
        if (pointImages == null) return;
        for (int i = 0; i < items.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setImageResource(pointImages[i == pager.getCurrentItem() ? 1 : 0]);
            point.setPadding(6, 6, 6, 6);
            points.addView(point);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
