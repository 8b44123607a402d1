package ui;

import com.android.billingclient.api.Purchase;
import com.base.iap.subscribe.SubscribeIntroduceActivity;

import java.util.Map;

import app.ads.TaskQueues;
import billing.PurchaseManager;
import billing.ResultCode;
import callbacks.ResultCallback;

/**
 * Ends a restore once the restored purchase is verified: on the main queue, hides the loading UI
 * and reports RESTORED with the purchase, or FAIL, to the subscription screen.
 */
public final class PurchaseHandler implements ResultCallback {
    public final PurchaseManager presenter;
    public final int kind;
    public final Purchase purchase;

    public PurchaseHandler(PurchaseManager presenter, int kind, Purchase purchase) {
        this.presenter = presenter;
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public final void onResult(boolean ok, int code, Map payload) {
        // Both steps touch the screen, so they run on the main queue, after this call returns.
        TaskQueues.execute(TaskQueues.createMainQueue(), () -> {
            PurchaseManager.hideLoading(presenter);
            // Assumes the presenter was made for the subscription screen; any other activity fails
            // the cast.
            SubscribeIntroduceActivity activity = (SubscribeIntroduceActivity) presenter.activity;
            // The purchase goes along only on success; a failure sends null with the store's code.
            activity.onPurchaseResult(ok ? ResultCode.RESTORED : ResultCode.FAIL, code, ok ? purchase : null, payload);
        });
    }
}
