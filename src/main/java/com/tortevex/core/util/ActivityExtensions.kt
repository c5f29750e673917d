/*
 * Helpers that run a coroutine block against the activity lifecycle, and that color the status and
 * navigation bars from a color resource, choosing the bar content style by comparing the color's
 * contrast with white and with black.
 */
package com.tortevex.core.util

import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

inline fun AppCompatActivity.launchWhenCreated(crossinline block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        // The block starts each time the lifecycle reaches CREATED and is cancelled when it drops
        // below that state, which is on destroy.
        repeatOnLifecycle(Lifecycle.State.CREATED) { block() }
    }

fun Activity.setStatusBarColor(
    @ColorRes newColor: Int
) {
    @ColorInt val color = ContextCompat.getColor(this, newColor)
    // The bar counts as light when black contrasts more with it than white does
    val whiteContrast = ColorUtils.calculateContrast(color, Color.WHITE)
    // Example: pure white has contrast 21 against black and 1 against white, so it counts as
    // light.
    val isLightStatusBar = ColorUtils.calculateContrast(color, Color.BLACK) > whiteContrast
    val window = window
    window.statusBarColor = color
    window.setStatusBarTextColor(isLightStatusBar)
}

fun Activity.setNavigationBarColor(
    @ColorRes newColor: Int
) {
    val window = window
    window.navigationBarColor = getColor(newColor)
    window.setLightNavigationBarIcons()
    val color = ContextCompat.getColor(this, newColor)
    val whiteContrast = ColorUtils.calculateContrast(color, Color.WHITE)
    // This uses the same contrast test as the status bar, so a light color takes the light-icon
    // branch.
    if (ColorUtils.calculateContrast(color, Color.BLACK) > whiteContrast) {
        window.setLightNavigationBarIcons()
    } else {
        window.setDarkNavigationBarIcons()
    }
}
