/*
 * Draws the default divider along the bottom of every attached child except the one at adapter
 * position 0, and reserves no space for that child. onDraw and getItemOffsets test the same
 * position, so the space and the drawing stay matched.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers under the items of a vertical list, except under its header (the first item).
 */
public class HeaderDividerItemDecoration extends DividerItemDecoration {

    /**
     * Reused across onDraw calls, so no Rect is allocated per child on each frame.
     */
    private final Rect mBounds = new Rect();

    public HeaderDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable divider = getDrawable();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adds the child's translation so the divider follows the item while it is animated or
            // dragged; for example, a bounds bottom of 300 and a translationY of -40.4 put the
            // divider's bottom at 260.
            int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                    parent.getWidth() - parent.getPaddingRight(), bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
