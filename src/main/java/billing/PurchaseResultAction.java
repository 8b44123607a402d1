package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.base.iap.subscribe.SubscribeIntroduceActivity;

import java.util.Map;

import callbacks.ResultCallback;

/**
 * Ends a purchase once it is verified: hides the loading UI and reports SUCCESS with the purchase,
 * or FAIL, to the subscription screen.
 */
public final class PurchaseResultAction implements ResultCallback {
    public final PurchaseManager presenter;
    public final BillingResult billingResult;
    public final Purchase purchase;
    public final int kind;

    public PurchaseResultAction(PurchaseManager presenter, BillingResult billingResult, Purchase purchase, int kind) {
        this.presenter = presenter;
        this.billingResult = billingResult;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean ok, int code, Map payload) {
        // Loading is hidden first on both outcomes, so the screen never stays busy.
        PurchaseManager.hideLoading(presenter);
        // presenter.activity must be the subscription screen; the cast throws otherwise.
        SubscribeIntroduceActivity activity = (SubscribeIntroduceActivity) presenter.activity;
        // A failure passes null instead of the purchase.
        activity.onPurchaseResult(ok ? ResultCode.SUCCESS : ResultCode.FAIL, code, ok ? purchase : null, payload);
    }
}
