/*
 * Turns a purchase response code into a PurchaseResult and completes the stored PendingCallback
 * for the stored product id. On success it can first queue a notification for the product type on
 * the main queue.
 */
package billing;

import app.ads.TaskQueues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import purchase.PendingCallback;
import app.task2.DispatchRunnable;

import java.util.Map;

public final class PurchaseCallback extends Lambda implements Function2 {
    public final PendingCallback store;
    public final String productId;
    public final boolean notify;
    public final String productType;

    public PurchaseCallback(PendingCallback pendingCallback, String string, boolean bl, String string2) {
        super(2);
        this.store = pendingCallback;
        this.productId = string;
        this.notify = bl;
        this.productType = string2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Codes map as follows: -1 to SERVICE_UNAVAILABLE, 0 to OK, 3 to PENDING, and any other
        // code, say 7, to NOT_OWNED.
        int n = ((Number) object).intValue();
        Map map = (Map) object2;
        // The payload is checked for null but otherwise not used.
        Intrinsics.checkNotNullParameter(map, "payload");
        String string = this.productId;
        PendingCallback pendingCallback = this.store;
        switch (n) {
            default: {
                if (n == 3) {
                    pendingCallback.complete(PurchaseResult.PENDING, string);
                    break;
                }
                pendingCallback.complete(PurchaseResult.NOT_OWNED, string);
                break;
            }
            case -1: {
                pendingCallback.complete(PurchaseResult.SERVICE_UNAVAILABLE, string);
                break;
            }
            case 0: {
                // When notify is set, DispatchRunnable mode 7 is queued before complete runs.
                if (this.notify) {
                    TaskQueues.execute(TaskQueues.createMainQueue(), new DispatchRunnable(pendingCallback, 7, this.productType));
                }
                pendingCallback.complete(PurchaseResult.OK, string);
            }
        }
        return Unit.INSTANCE;
    }
}
