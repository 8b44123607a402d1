package purchase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import java.util.Map;

import billing.PurchaseManager;
import callbacks.ResultCallback;

/**
 * The store's answer to acknowledging a verified purchase: the purchase passes once the store has
 * taken the acknowledgement; otherwise it fails with the store's response code.
 */
public final class PurchaseResultListener implements AcknowledgePurchaseResponseListener {
    public final PurchaseManager presenter;
    public final ResultCallback callback;
    public final Map payload;
    public final int kind;

    public PurchaseResultListener(PurchaseManager presenter, ResultCallback callback, Map payload, int kind) {
        this.presenter = presenter;
        this.callback = callback;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int code = billingResult.getResponseCode();
        // Only response code 0, the billing library's OK, passes; the code and payload are handed
        // on either way so the caller can report why.
        callback.onResult(code == 0, code, payload);
    }
}
