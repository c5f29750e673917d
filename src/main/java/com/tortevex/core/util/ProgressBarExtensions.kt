/*
 * Animates progress bars by scaling a 0–100 value onto a 0–1000 range, so the animated integer
 * property moves in finer steps.
 */
package com.tortevex.core.util

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import com.google.android.material.progressindicator.CircularProgressIndicator

fun ProgressBar.smoothProgress(progress: Int, startDelay: Long = 0) {
    // max is forced to 1000 on every call, so progress 45 animates to 450.
    max = 1000
    val anim = ObjectAnimator.ofInt(this, "progress", 10 * progress)
    anim.startDelay = startDelay
    anim.duration = 300L
    anim.interpolator = AccelerateDecelerateInterpolator()
    anim.start()
}

fun CircularProgressIndicator.animateProgress(progress: Int, duration: Long? = null, initialProgress: Int? = null):
    ObjectAnimator {
    val progress1000 = progress * 10
    // A lower target first resets the bar to 0, so the animation runs upward from zero;
    // initialProgress, when given, then overrides that start point.
    if (progress1000 < getProgress()) {
        setProgress(0)
    }
    max = 1000

    initialProgress?.let { startProgress ->
        setProgress(10 * startProgress)
    }
    val anim = ObjectAnimator.ofInt(this, "progress", progress1000)
    anim.interpolator = LinearInterpolator()
    // Defaults to 50 ms; the returned animator lets callers cancel or listen to it.
    anim.duration = duration ?: 50L
    anim.start()
    return anim
}
