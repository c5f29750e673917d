/*
 * Extension helpers for RecyclerView: saving and restoring the layout manager's scroll state,
 * turning over-scroll on only for content taller than the view, and smooth scrolling with a
 * completion callback. The two smooth-scroll helpers call their callback at once when no scroll is
 * needed. Otherwise they add a scroll listener that fires the callback when scrolling goes idle
 * and then removes itself.
 */
package com.tortevex.core.ui.recycler

import android.os.Parcelable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Reports the layout manager's saved state each time a scroll comes to rest. The listener is never
 * removed here, and nothing is reported when no layout manager is set.
 */
fun RecyclerView.onScrollPositionChanged(onChanged: (Parcelable) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManager?.onSaveInstanceState()?.let {
                    onChanged.invoke(it)
                }
            }
        }
    })
}

fun RecyclerView.restoreScrollPosition(state: Parcelable?): Unit? =
    layoutManager?.onRestoreInstanceState(state)

fun RecyclerView.overScrollOnlyWhenNeeded() {
    fun compute() {
        // For example, a scroll range of 1200 in a view 800 tall enables over-scroll, while a
        // range of 600 disables it.
        val isOverScrollEnabled = computeVerticalScrollRange() > height
        overScrollMode = if (isOverScrollEnabled) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }

    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        // Content size is only known after layout, so wait for it once
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the check runs only on the next layout, not on every later one.
                view.removeOnLayoutChangeListener(this)
                compute()
            }
        })
    } else {
        compute()
    }
}

fun RecyclerView.disableItemUpdateAnimation() {
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
}

fun RecyclerView.smoothScrollToPositionIfNotVisible(
    position: Int,
    onFinished: () -> Unit = {}
) {
    val lm = layoutManager as LinearLayoutManager
    // The position counts as visible when it lies between the first and last visible positions,
    // inclusive. For example, with 3..7 visible, position 5 finishes at once without scrolling.
    if (lm.findFirstVisibleItemPosition() <= position &&
        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= position
    ) {
        onFinished()
    } else {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onFinished()
                    this@smoothScrollToPositionIfNotVisible.removeOnScrollListener(this)
                }
            }
        })
        this.smoothScrollToPosition(position)
    }
}

fun RecyclerView.scrollDownToViewWithOffset(view: View, offset: Int = 0, onFinished: () -> Unit) {
    val viewLoc = IntArray(2)
    view.getLocationOnScreen(viewLoc)
    // viewLoc[1] is the view's top on screen. Scrolling is needed when the view's bottom plus the
    // offset passes the root height. For example, top 1500, height 200, root 1600 and offset 50
    // give a scroll of 150.
    if (viewLoc[1] + view.height > rootView.height - offset) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onFinished()
                    this@scrollDownToViewWithOffset.removeOnScrollListener(this)
                }
            }
        })
        this.smoothScrollBy(
            0,
            viewLoc[1] + view.height - rootView.height + offset
        )
    } else {
        onFinished()
    }
}
