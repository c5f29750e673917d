package com.tortevex.core.util

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner

/**
 * Adds the observer to the owner's lifecycle before it receives the registry.
 */
fun ActivityResultObserver.attach(lifecycleOwner: LifecycleOwner, registry: ActivityResultRegistry) {
    lifecycleOwner.lifecycle.addObserver(this)
    onObserverAttached(registry)
}
