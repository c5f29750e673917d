package com.tortevex.core.ui.workoutplayer

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Listen for the insets changes. The `onChangeActions` are functions
 * providing some insets related actions. These functions will be invoked every time when
 * insets change.
 */
fun Fragment.listenForInsetsChange(vararg onChangeActions: (WindowInsetsCompat) -> Unit) {
    // requireView() throws if called before the fragment's view exists or after it is destroyed.
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, windowInsets ->
        onChangeActions.forEach { it(windowInsets) }
        // CONSUMED stops these insets from reaching child views.
        WindowInsetsCompat.CONSUMED
    }
}
