/*
 * Each layout params object this manager creates passes through spanLayoutSize, so every child is
 * given either an equal share of the list's height or the fixed item height. The share is
 * recomputed from the current item count and height each time.
 */
package com.tortevex.common.ui.sets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose rows stretch to fill the height of the list when they all fit, and keep their
 * item height otherwise.
 */
public class SpanningGridLayoutManager extends GridLayoutManager {

    private final int mSpacing;
    private final int mItemHeight;

    public SpanningGridLayoutManager(Context context, int spanCount, int spacing, int itemHeight) {
        super(context, spanCount);
        mSpacing = spacing;
        mItemHeight = itemHeight;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return spanLayoutSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return spanLayoutSize(super.generateLayoutParams(context, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return spanLayoutSize(super.generateLayoutParams(lp));
    }

    private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {
        int rows = 0;
        int column = 0;
        // Counts rows from the span sizes: a row starts whenever the running column is back at 0.
        // With 2 spans and 5 one-span items, the column goes 1, 0, 1, 0, 1, which gives 3 rows.
        for (int i = 0; i < getItemCount(); i++) {
            int spanSize = getSpanSizeLookup().getSpanSize(i);
            if (column == 0) rows++;
            column = (column + spanSize) % getSpanCount();
        }
        // An empty list leaves the params unchanged.
        if (rows > 0) {
            // Spacing is taken once above the rows and once per row. For example, 1000 px with no
            // padding, 10 px spacing and 3 rows gives (1000 - 10) / 3 - 10 = 320, and max keeps it
            // at least mItemHeight.
            int height = (getHeight() - getPaddingTop() - getPaddingBottom() - mSpacing) / rows - mSpacing;
            layoutParams.height = Math.max(mItemHeight, height);
        }
        return layoutParams;
    }
}
