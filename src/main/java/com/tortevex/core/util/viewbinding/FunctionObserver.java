/*
 * Forwards each value a LiveData emits to a one-argument Kotlin function, unchecked and untyped.
 */
package com.tortevex.core.util.viewbinding;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Wraps a Kotlin function as an Observer; equality and hash follow the wrapped function.
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        // Any Observer that is also a FunctionAdapter can compare equal, not just this class. A
        // null argument fails both instanceof tests and gives false.
        return o instanceof Observer && o instanceof FunctionAdapter
                ? Objects.equals(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        // Equal delegates give equal hashes, matching equals for hash-based collections.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
