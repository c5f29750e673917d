/*
 * Sets the video view's start and end margins to the cutout's left and right insets, so the video
 * clears side cutouts.
 */
package com.tortevex.core.ui.workoutplayer.binding

import androidx.core.view.WindowInsetsCompat
import com.tortevex.core.databinding.ViewWorkoutExercisePage2Binding
import com.tortevex.core.util.cutoutInsets
import com.tortevex.core.util.updateMarginsPixels

fun ViewWorkoutExercisePage2Binding.updateMargins(windowInsets: WindowInsetsCompat) {
    val cutoutInsets = windowInsets.cutoutInsets
    pageVideo.root.updateMarginsPixels(start = cutoutInsets.left, end = cutoutInsets.right)
}
