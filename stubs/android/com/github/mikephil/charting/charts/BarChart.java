/*
 * Stand-in for MPAndroidChart (not served by any registry here): the bar chart HappyDataFragment
 * uses, with only the members it calls. The chart draws the bars it is given, one slot per entry,
 * with the x axis labels from its formatter and the values above the bars; it has no touch
 * gestures, zoom, shadows or grid, so the setters for those do nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {

    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private int maxVisibleCount = 100;
    private float phaseY = 1f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Values are written above the bars only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    /** The bars grow from the axis to their height in the time given. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) return;
        IBarDataSet set = data.getDataSetByIndex(0);
        int count = set.getEntryCount();
        if (count == 0) return;
        float slot = (float) getWidth() / count;
        float textHeight = paint.getTextSize() * 1.5f;
        float bottom = getHeight() - (xAxis.isEnabled() ? textHeight : 0);
        float top = textHeight;
        float max = Math.max(data.getYMax(), 1f);
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float center = slot * (entry.getX() + 0.5f);
            float barTop = bottom - (bottom - top) * entry.getY() / max * phaseY;
            paint.setColor(set.getColor());
            canvas.drawRect(center - slot * 0.3f, barTop, center + slot * 0.3f, bottom, paint);
            paint.setColor(Color.DKGRAY);
            if (set.isDrawValuesEnabled() && count < maxVisibleCount) {
                canvas.drawText(String.valueOf((int) entry.getY()), center, barTop - paint.getTextSize() * 0.3f, paint);
            }
            if (xAxis.isEnabled() && xAxis.getValueFormatter() != null) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX()), center, getHeight() - paint.getTextSize() * 0.3f, paint);
            }
        }
    }
}
