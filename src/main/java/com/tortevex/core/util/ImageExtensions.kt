/*
 * Shows and starts an animated vector drawable; if creation returns null, the view is cleared and
 * nothing animates.
 */
package com.tortevex.core.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

fun ImageView.animateDrawable(@DrawableRes id: Int) {
    val drawable = AnimatedVectorDrawableCompat.create(context, id)
    setImageDrawable(drawable)
    drawable?.start()
}
