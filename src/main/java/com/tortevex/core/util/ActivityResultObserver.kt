/*
 * A lifecycle observer that is also handed an ActivityResultRegistry when it is attached.
 */
package com.tortevex.core.util

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver

interface ActivityResultObserver : DefaultLifecycleObserver {
    fun onObserverAttached(registry: ActivityResultRegistry)
}
