/*
 * Gives views ids from a shared atomic counter.
 */
package com.tortevex.fitify.util

import android.view.View
import java.util.concurrent.atomic.AtomicInteger

val nextGeneratedId = AtomicInteger(1)

fun View.generateId(): Int {
    while (true) {
        val result = nextGeneratedId.get()
        var newValue = result + 1
        if (newValue > 0x00FFFFFF) newValue = 1
        // Retries until its compare-and-set wins, wrapping past 0x00FFFFFF back to 1.
        if (nextGeneratedId.compareAndSet(result, newValue)) {
            return result.also { id = result }
        }
    }
}
