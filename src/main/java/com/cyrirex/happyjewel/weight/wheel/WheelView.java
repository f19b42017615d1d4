/*
 * All turning state lives in pos. A drag moves it within 0 to the last row's offset. A release
 * picks the row nearest the resting point, or nearest where a fling would stop. settle then
 * animates pos to that row frame by frame. onDraw places every row relative to pos.
 */
package com.cyrirex.happyjewel.weight.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.weight.wheel.adapters.AbstractWheelTextAdapter;

/**
 * A vertical wheel of text rows: dragging or flinging turns it, and it comes to rest with one row
 * in the marked middle band, the current item.
 */
public class WheelView extends View {

    private AbstractWheelTextAdapter adapter;
    /**
     * Height in rows; an odd count puts the middle band exactly on a row slot.
     */
    private int visibleItems = 5;
    private int currentItem;
    /** How far the wheel is turned, in pixels from the first row. */
    private int pos;
    private float lastY;
    private final int itemHeight;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint();
    private final Scroller scroller;
    private VelocityTracker velocity;
    private final int minFling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Each row is 40 dp high; at density 3 that is 120 px.
        itemHeight = (int) (40 * density);
        text.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        text.setTextAlign(Paint.Align.CENTER);
        line.setColor(ContextCompat.getColor(context, R.color.line));
        line.setStrokeWidth(density);
        scroller = new Scroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        pos = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int maxPos() {
        // Offset of the last row and the highest pos allowed; 10 rows of 120 px give 1080, and an
        // empty adapter gives 0.
        return adapter == null ? 0 : Math.max(0, adapter.getItemsCount() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), visibleItems * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag, so the wheel holds the
                // gesture.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises pos, and the result is clamped to 0..maxPos so the
                // wheel never turns past the first or last row.
                pos = Math.max(0, Math.min(maxPos(), pos + (int) (lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                int vy = (int) velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                int end = pos;
                // The fling only finds an end point: the scroller works out where it would stop
                // inside 0..maxPos and is then cancelled, so the settle scroll below starts from
                // pos.
                if (Math.abs(vy) > minFling) {
                    scroller.fling(0, pos, 0, -vy, 0, 0, 0, maxPos());
                    end = scroller.getFinalY();
                    scroller.forceFinished(true);
                }
                // Rounds to the nearest row. A release at pos 200 with 120 px rows gives 1.67, so
                // row 2, and the settle scroll covers 240 − 200 = 40 px in 300 ms.
                currentItem = Math.round(end / (float) itemHeight);
                scroller.startScroll(0, pos, 0, currentItem * itemHeight - pos, 300);
                postOnAnimation(this::settle);
                break;
        }
        return true;
    }

    /** Moves the wheel a frame towards the current item's place. */
    private void settle() {
        boolean more = scroller.computeScrollOffset();
        // Once the scroller is done, pos is set exactly onto the row, so no rounding remainder is
        // left.
        pos = more ? scroller.getCurrY() : currentItem * itemHeight;
        invalidate();
        if (more) postOnAnimation(this::settle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, line);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, line);
        if (adapter == null) return;
        int centre = Math.round(pos / (float) itemHeight);
        // Draws from half the visible count plus one above the centre row to the same distance
        // below, within the adapter's range. With visibleItems 5 and centre 7, that is rows 4
        // through 10.
        for (int i = Math.max(0, centre - visibleItems / 2 - 1); i <= centre + visibleItems / 2 + 1 && i < adapter.getItemsCount(); i++) {
            // Row i lies i row-heights below the first row, shifted up by pos, so the row at
            // offset pos lands on the middle band.
            float y = middle + i * itemHeight - pos;
            text.setColor(ContextCompat.getColor(getContext(), i == centre ? R.color.black_title_color : R.color.grayText));
            // Subtracting half of descent plus ascent centres the text vertically on y.
            canvas.drawText(adapter.getText(i).toString(), getWidth() / 2f, y - (text.descent() + text.ascent()) / 2, text);
        }
    }
}
