/*
 * Runs doClick for the first menu-item click and ignores any other click until 250 ms later, when
 * a coroutine on the main scope sets the shared flag back to true.
 */
package com.tortevex.core.util

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class DebouncedOnItemClickListener : Toolbar.OnMenuItemClickListener, CoroutineScope by MainScope() {
    companion object {
        // Shared by all listeners, so only one menu click is handled per debounce window
        internal var enabled = true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (enabled) {
            enabled = false
            val result = doClick(item)
            // The flag is reset only after doClick has returned, so the 250 ms window starts when
            // the action finishes.
            launch {
                delay(250)
                enabled = true
            }
            return result
        }
        // A click ignored inside the window is reported as not handled.
        return false
    }

    abstract fun doClick(item: MenuItem): Boolean
}
