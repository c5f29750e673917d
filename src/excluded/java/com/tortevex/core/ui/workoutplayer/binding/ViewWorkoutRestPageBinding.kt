package com.tortevex.core.ui.workoutplayer.binding

import androidx.core.view.WindowInsetsCompat
import com.tortevex.core.databinding.ViewWorkoutRestPageBinding
import com.tortevex.core.util.getCutoutInsets
import com.tortevex.core.util.getPx
import com.tortevex.core.util.updateMarginsPixels

fun ViewWorkoutRestPageBinding.updateMargins(windowInsets: WindowInsetsCompat, isLandscape: Boolean) {
    val cutoutInsets = windowInsets.getCutoutInsets()
    val topMargin = if (isLandscape) cutoutInsets.top + 48.getPx() else 0
    content.updateMarginsPixels(
        left = cutoutInsets.left,
        top = topMargin,
        right = cutoutInsets.right,
        bottom = cutoutInsets.bottom
    )
}
