package com.tortevex.core.ui

/** A screen that handles the back button itself: true when it did. */
interface BackPressable {
    fun onBackPressed(): Boolean
}
