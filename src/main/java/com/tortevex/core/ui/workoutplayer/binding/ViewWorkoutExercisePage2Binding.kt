package com.tortevex.core.ui.workoutplayer.binding

import androidx.core.view.WindowInsetsCompat
import com.tortevex.core.databinding.ViewWorkoutExercisePage2Binding
import com.tortevex.core.util.getCutoutInsets
import com.tortevex.core.util.updateMarginsPixels

fun ViewWorkoutExercisePage2Binding.updateMargins(windowInsets: WindowInsetsCompat) {
    val cutoutInsets = windowInsets.getCutoutInsets()
    pageVideo.root.updateMarginsPixels(left = cutoutInsets.left, right = cutoutInsets.right)
}
