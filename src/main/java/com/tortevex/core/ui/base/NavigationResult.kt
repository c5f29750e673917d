/*
 * Callback that gives a fragment the result Bundle after navigating back.
 */
package com.tortevex.core.ui.base

import android.os.Bundle

interface NavigationResult {
    fun onNavigationResult(result: Bundle)
}
