/*
 * Wraps a one-argument function as a lifecycle Observer that passes each value to it.
 */
package com.tortevex.core.ui.workoutplayer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class UntypedFunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Wrappers around the same function are equal and hash alike, so a new wrapper can match an
     * existing one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
