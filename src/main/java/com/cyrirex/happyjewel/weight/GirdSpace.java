package com.cyrirex.happyjewel.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around each item of a grid: half the space on every side, so neighbours are a whole
 * space apart.
 */
public class GirdSpace extends RecyclerView.ItemDecoration {
    private final int space;

    public GirdSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
