/*
 * Adds spacing around each grid cell so outer edges and inner gutters come out even. Each item's
 * column is found by walking the span sizes of all earlier items, and left/right offsets are
 * derived from it. The offsets are mirrored for right-to-left layouts, and only first-row items
 * get top spacing.
 */
package com.tortevex.common.ui.sets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private GridLayoutManager gridLayoutManager;

    public GridSpacingItemDecoration(int spanCount, int spacing, GridLayoutManager gridLayoutManager) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // work out the item's column and the spans taken by the items before it
        int spanSizeSum = 0;
        int column = 0;
        // Column wraps modulo spanCount, so with 2 columns and span sizes 2,1,1 the columns run
        // 0,0,1.
        for (int i = 0; i < position; i++) {
            int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(i);
            column = (column + spanSize) % spanCount;
            spanSizeSum += spanSize;
        }

        int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
        // With spacing 16 and 2 columns, column 0 gets left 16 and right 8, and column 1 gets left
        // 8 and right 16. A full-width item divides by 1 and gets 16 on both sides.
        int denominator = spanSize == spanCount ? 1 : spanCount;

        int leftPadding = spacing - column * spacing / denominator;
        int rightPadding = (column + 1) * spacing / denominator;

        // Right-to-left layouts swap the two side offsets so the gutter pattern follows the visual
        // order.
        boolean rtl = view.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (rtl) {
            outRect.right = leftPadding;
            outRect.left = rightPadding;
        } else {
            outRect.left = leftPadding;
            outRect.right = rightPadding;
        }
        // A span sum below spanCount means the item is in the first row; for example, positions 0
        // and 1 in 2 columns get sums 0 and 1.
        if (spanSizeSum < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
