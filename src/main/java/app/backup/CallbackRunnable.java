/*
 * Passes the stored callback and both Ref result holders to Util.deliverResult when run. Every
 * type value makes the same call, so the type does not change the outcome, and the holders are
 * passed as they are rather than as copied values.
 */
package app.backup;

import kotlin.jvm.functions.Function2;
import helpers.Util;
import kotlin.jvm.internal.Ref;

public final class CallbackRunnable implements Runnable {
    public final Function2 callback;
    public final int type;
    public final Ref.ObjectRef result1;
    public final Ref.ObjectRef result2;

    public CallbackRunnable(Function2 callback, Ref.ObjectRef first, Ref.ObjectRef second, int i) {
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
