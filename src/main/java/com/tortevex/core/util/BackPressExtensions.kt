/*
 * Back-press helpers: one adds a callback tied to the activity's lifecycle that logs and then runs
 * a block, and the other pops a fragment or finishes.
 */
package com.tortevex.core.util

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

inline fun AppCompatActivity.addOnBackPressedCallback(crossinline block: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Timber.d("onBackPressedCallbackTriggered from: ${this@addOnBackPressedCallback::class.java.name}")
            block()
        }
    })
}

/**
 * Pops the fragment back stack if it is not empty. Otherwise will finish().
 */
fun AppCompatActivity.popOrFinish() {
    // With an empty back stack there is nothing to pop, so the activity finishes.
    if (supportFragmentManager.backStackEntryCount == 0) {
        finish()
    } else {
        supportFragmentManager.popBackStack()
    }
}
