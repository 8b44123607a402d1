package ui;

import app.ads.TaskQueues;
import billing.DelayedCallback;
import billing.PurchaseManager;
import billing.RestoreTask;
import callbacks.StatusCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The outcome of connecting for a restore: connected queries the purchases (DelayedCallback mode
 * 1); not connected hides the loading UI and reports the failure to callback (RestoreTask mode 1).
 */
public final class ClickableCallback extends Lambda implements Function1 {
    public final PurchaseManager presenter;
    public final int kind;
    public final StatusCallback callback;

    public ClickableCallback(PurchaseManager presenter, int kind, StatusCallback callback) {
        super(1);
        this.presenter = presenter;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object connected) {
        // A null here instead of a Boolean throws on unboxing.
        if ((Boolean) connected) {
            // The purchase query runs on the presenter's work queue, off the main thread.
            TaskQueues.execute(presenter.workQueue, new DelayedCallback(presenter, 1));
        } else {
            // The failure path hides the loading UI, so it goes to the main queue.
            TaskQueues.execute(TaskQueues.createMainQueue(), new RestoreTask(presenter, callback, 1));
        }
        return Unit.INSTANCE;
    }
}
