package app.chart;

import androidx.lifecycle.Observer;

import app.measurement.z3_2;

import tf.c_2;

/**
 * Forwards LiveData values to a callback; two instances are equal when their callbacks are, so the
 * same callback is not added twice.
 */
public final class CallbackObserver implements Observer {
    public final c_2 callback;

    public CallbackObserver(ChartDisposeEffect chartDisposeEffect) {
        this.callback = chartDisposeEffect;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.y(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer)
                && ((obj instanceof CallbackObserver)
                && z3_2.r(this.callback,
                ((CallbackObserver) obj).callback));
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
