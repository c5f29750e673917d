/*
 * Offsets the rest page's content by the display-cutout insets and adds extra top space only in
 * landscape.
 */
package com.tortevex.core.ui.workoutplayer.binding

import androidx.core.view.WindowInsetsCompat
import com.tortevex.core.databinding.ViewWorkoutRestPageBinding
import com.tortevex.core.util.cutoutInsets
import com.tortevex.core.util.px
import com.tortevex.core.util.updateMarginsPixels

fun ViewWorkoutRestPageBinding.updateMargins(windowInsets: WindowInsetsCompat, isLandscape: Boolean) {
    val cutoutInsets = windowInsets.cutoutInsets
    // In landscape the top margin is the cutout's top inset plus 48.px, so an inset of 30 gives 30
    // + 48.px; in portrait it is zero.
    val topMargin = if (isLandscape) cutoutInsets.top + 48.px else 0
    content.updateMarginsPixels(
        start = cutoutInsets.left,
        top = topMargin,
        end = cutoutInsets.right,
        bottom = cutoutInsets.bottom
    )
}
