/*
 * Extensions that wrap a click lambda in a DebouncedOnClickListener built with the given delay,
 * both for any view and for a toolbar's navigation button, so callers pass only the action.
 */
package com.tortevex.core.util

import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * Default debounce delay for both extensions, in milliseconds.
 */
private const val DEFAULT_DELAY_IN_MILLIS = 250L

fun View.setDebouncedOnClickListener(delayInMillis: Long = DEFAULT_DELAY_IN_MILLIS, action: (View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener(delayInMillis) {
        override fun doClick(v: View) {
            action(v)
        }
    })
}

fun Toolbar.setDebouncedNavigationOnClickListener(
    delayInMillis: Long = DEFAULT_DELAY_IN_MILLIS,
    action: (View) -> Unit
) {
    setNavigationOnClickListener(object : DebouncedOnClickListener(delayInMillis) {
        override fun doClick(v: View) {
            action(v)
        }
    })
}
