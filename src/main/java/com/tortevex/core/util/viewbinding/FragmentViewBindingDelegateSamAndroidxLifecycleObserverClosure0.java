package com.tortevex.core.util.viewbinding;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps a Kotlin function as an Observer; equality and hash follow the wrapped function.
final class FragmentViewBindingDelegateSamAndroidxLifecycleObserverClosure0 implements Observer, FunctionAdapter {
    private final Function1 function;

    FragmentViewBindingDelegateSamAndroidxLifecycleObserverClosure0(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
