/*
 * Sets a toolbar's menu-item listener that forwards each click to the lambda and returns its
 * handled flag, debounced through the shared window.
 */
package com.tortevex.core.util

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

fun Toolbar.setDebouncedOnMenuItemClickListener(action: (MenuItem) -> Boolean) {
    setOnMenuItemClickListener(object : DebouncedOnItemClickListener() {
        override fun doClick(item: MenuItem): Boolean {
            return action(item)
        }
    })
}
