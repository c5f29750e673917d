/*
 * View helpers that animate alpha, 200 ms by default; the visibility helpers show a view before it
 * fades in and set it to GONE only once a fade to zero ends.
 */
package com.tortevex.core.util

import android.view.View
import kotlin.math.abs

private const val COMMON_FADE_DURATION_MILLIS = 200L

var View.isVisibleWithFade: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        // Showing sets VISIBLE first so the fade-in can be seen; hiding waits for the end action.
        if (value) {
            visibility = if (value) View.VISIBLE else View.GONE
        }
        this.animate().alpha(if (value) 1f else 0f).setDuration(COMMON_FADE_DURATION_MILLIS).withEndAction {
            if (!value) {
                visibility = if (value) View.VISIBLE else View.GONE
            }
        }.start()
    }

fun View.animateAlphaAndSetVisibility(newAlpha: Float) {
    if (newAlpha > 0) {
        this.visibility = View.VISIBLE
    }

    // The duration scales with the change: going from alpha 1 to 0.5 takes 100 ms.
    val duration = (abs(newAlpha - this.alpha) * COMMON_FADE_DURATION_MILLIS).toLong()

    this.animate().alpha(newAlpha).setDuration(duration).withEndAction {
        this.visibility = if (newAlpha == 0f) View.GONE else View.VISIBLE
    }.start()
}

/**
 * fadeOut and fadeIn change alpha only and leave visibility as it is.
 */
fun View.fadeOut(duration: Long = COMMON_FADE_DURATION_MILLIS) {
    animate().alpha(0f).setDuration(duration).start()
}

fun View.fadeIn(duration: Long = COMMON_FADE_DURATION_MILLIS) {
    animate().alpha(1f).setDuration(duration).start()
}
