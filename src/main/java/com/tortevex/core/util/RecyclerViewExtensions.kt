/*
 * Checks the scroll position by casting the layout manager to LinearLayoutManager, so any other
 * layout manager throws.
 */
package com.tortevex.core.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isScrolledToStart(): Boolean {
    return (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0
}

fun RecyclerView.isScrolledToEnd(): Boolean {
    val layoutManager = layoutManager as LinearLayoutManager
    // For an empty list, itemCount - 1 is -1, which equals the NO_POSITION returned when no item
    // is visible.
    return layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
}

fun RecyclerView.isCompletelyVisible(): Boolean {
    return isScrolledToStart() && isScrolledToEnd()
}
