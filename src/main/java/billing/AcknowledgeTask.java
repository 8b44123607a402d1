/*
 * Runnable that, when run, wraps the manager, the purchase token and the result callback in a new
 * SelectionTracker, then passes the manager's product type, the sku and the token to
 * StoreLauncher.launch along with that tracker.
 */
package billing;

import callbacks.ResultCallback;
import verify.StoreLauncher;

public final class AcknowledgeTask implements Runnable {
    public final PurchaseManager presenter;
    public final String sku;
    public final String purchaseToken;
    public final ResultCallback callback;

    // the fourth argument is accepted but not kept
    public AcknowledgeTask(PurchaseManager presenter, String sku, String purchaseToken, String extra, ResultCallback callback) {
        this.presenter = presenter;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PurchaseManager manager = this.presenter;
        String sku = this.sku;
        String token = this.purchaseToken;
        ResultCallback resultCallback = this.callback;
        // The tracker takes the token and callback, so the launch result can be reported back
        // through the same callback.
        SelectionTracker tracker = new SelectionTracker(manager, token, resultCallback, 0);


        StoreLauncher.launch(manager.productType, sku, token, tracker);
    }
}
