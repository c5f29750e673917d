package com.tortevex.core.ui.custom

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * A even-margin page transformer for which a single value for margin can both used for getEnd and getBottom.
 */
class EvenMarginPageTransformer(
    private val layoutDirection: Int,
    @param:ViewPager2.Orientation private val viewPagerOrientation: Int,
    private val pageOffsetPx: Int,
    private val pageMarginEndPx: Int
) :
    ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // The offset grows with distance from the current page; e.g. position 1 with a 20 px
        // offset and a 16 px margin gives -36 px.
        val offset = position * -(pageOffsetPx + pageMarginEndPx)
        if (viewPagerOrientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In RTL the horizontal shift is negated to follow the reversed page order.
            if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }
}
