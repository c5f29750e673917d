package com.tortevex.core.util

import android.view.View

/**
 * Class for debouncing onClick events
 * @param delayInMillis is the debounce interval in milliseconds
 */
internal abstract class DebouncedOnClickListener(val delayInMillis: Long) :
    View.OnClickListener {
    /**
     * The flag is shared by every instance. One click blocks all debounced listeners until the
     * delay ends.
     */
    companion object {
        /**
         * Shared flag that can allow or prevent onClick events
         */
        internal var enabled = true

        /**
         * Lambda for clearing the shared enabled flag
         */
        private val ENABLE_AGAIN = { enabled = true }
    }

    override fun onClick(v: View) {
        if (enabled) {
            // Cleared before doClick runs, so clicks made during or after it are ignored until the
            // delay elapses.
            enabled = false
            v.postDelayed(ENABLE_AGAIN, delayInMillis)
            doClick(v)
        }
    }

    /**
     * Implement this in your subclass instead of [onClick]
     * @param v The view that was clicked
     */
    abstract fun doClick(v: View)
}
