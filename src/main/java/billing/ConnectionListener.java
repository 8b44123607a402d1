package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function1;

/**
 * Hands the outcome of a billing connection to callback: TRUE when the client is set up.
 */
public final class ConnectionListener implements BillingClientStateListener {
    public final int kind;
    public final Function1 callback;

    public ConnectionListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK; any other code gives FALSE.
        callback.invoke(billingResult.getResponseCode() == 0);
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
