/*
 * Adapts a one-argument callback to a lifecycle Observer and passes each changed value straight to
 * it. Equality and hashing follow the wrapped callback, so two wrappers around the same callback
 * compare equal and hash alike.
 */
package app.chart;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final Function1 callback;

    /**
     * ChartDisposeEffect must be a Function1 for this assignment to compile, and it becomes the
     * only target of onChanged.
     */
    public CallbackObserver(ChartDisposeEffect chartDisposeEffect) {
        this.callback = chartDisposeEffect;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer)
                && ((obj instanceof CallbackObserver)
                && Intrinsics.areEqual(this.callback,
                ((CallbackObserver) obj).callback));
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
