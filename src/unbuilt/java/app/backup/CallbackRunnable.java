package app.backup;

import functions.Callback2;
import helpers.Util;
import runtime.ResultHolder;

/**
 * Runs the callback with the two held results; all types do the same, type only keeps the
 * instances apart.
 */
public final class CallbackRunnable implements Runnable {
    public final Callback2 callback;
    public final int type;
    public final ResultHolder result1;
    public final ResultHolder result2;

    public CallbackRunnable(Callback2 callback, ResultHolder first, ResultHolder second, int i) {
        this.type = i;
        this.callback = callback;
        this.result1 = first;
        this.result2 = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Util.deliverResult(this.callback, this.result1, this.result2);
                return;
            case 1:
                Util.deliverResult(this.callback, this.result1, this.result2);
                return;
            default:
                Util.deliverResult(this.callback, this.result1, this.result2);
                return;
        }
    }
}
