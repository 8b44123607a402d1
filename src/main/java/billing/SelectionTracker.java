package billing;

import java.util.Map;

import app.ui.BookkeepingLambda;
import callbacks.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The store's answer to a purchase the subscription screen verifies: code 0 has the purchase
 * acknowledged (BookkeepingLambda tag 5, once the billing client is connected), which decides
 * whether it passes; any other code fails through a PayloadCallbackTask of this mode.
 */
public final class SelectionTracker extends Lambda implements Function2 {
    public final PurchaseManager presenter;
    public final String token;
    public final ResultCallback callback;
    public final int mode;

    public SelectionTracker(PurchaseManager presenter, String token, ResultCallback callback, int mode) {
        super(2);
        this.presenter = presenter;
        this.token = token;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object code, Object payload) {
        // Only code 0 goes on; code may arrive as any Number.
        if (((Number) code).intValue() == 0) {
            // Acknowledgement waits for a connected billing client; the payload goes along so the
            // final result can still report it.
            presenter.ensureConnected(new BookkeepingLambda(token, presenter, callback, payload, 5));
        } else {
            // Runs at once on the current thread; reporting a failure needs no connection.
            new PayloadCallbackTask(callback, (Map) payload, mode).run();
        }
        return Unit.INSTANCE;
    }
}
