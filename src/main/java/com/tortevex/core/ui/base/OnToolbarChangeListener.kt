/*
 * Callbacks that let fragments change the host's toolbar, up button and title.
 */
package com.tortevex.core.ui.base

import androidx.appcompat.widget.Toolbar

interface OnToolbarChangeListener {
    fun onToolbarChanged(toolbar: Toolbar?)
    fun onUpEnabled()
    fun onTitleChanged(title: String?)
}
