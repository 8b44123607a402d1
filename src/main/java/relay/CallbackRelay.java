package relay;

import java.util.Map;

import app.ads.TaskQueues;
import billing.PurchaseManager;
import callbacks.ResultCallback;

/**
 * Hands a verification result, which arrives on the work queue, to action on the main queue.
 */
public final class CallbackRelay implements ResultCallback {
    public final ResultCallback action;
    public final int kind;
    public final PurchaseManager presenter;

    public CallbackRelay(ResultCallback action, int kind, PurchaseManager presenter) {
        this.action = action;
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onResult(boolean ok, int code, Map payload) {
        // The result may arrive off the main thread; action runs on the main queue so it can touch
        // views, and only after this call returns.
        TaskQueues.execute(TaskQueues.createMainQueue(), () -> action.onResult(ok, code, payload));
    }
}
