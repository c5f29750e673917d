package com.tortevex.common.ui.custom;

/**
 * A list whose items can be dragged to another position and swiped away.
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
