/*
 * Runnable that reports a failed result to a ResultCallback and forwards the stored payload
 * unchanged. Mode 0 reports code 8, and every other mode reports code 5.
 */
package billing;

import java.util.Map;

import callbacks.ResultCallback;

public final class PayloadCallbackTask implements Runnable {
    public final int mode;
    public final ResultCallback callback;
    public final Map payload;

    public PayloadCallbackTask(ResultCallback callback, Map payload, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.payload = payload;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            // The default comes first but applies to all modes except 0, so mode 3 still reports
            // code 5.
            default :
                this.callback.onResult(false, 5, this.payload);
                break;
            case 0 :
                this.callback.onResult(false, 8, this.payload);
                break;

        }
    }
}
