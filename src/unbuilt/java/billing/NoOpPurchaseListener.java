package billing;

import billingcore.BillingResult;
import billingcore.PurchaseListener;

import java.util.List;

/**
 * Listener that drops every purchase update, for clients that must not react to them.
 */
public final class NoOpPurchaseListener implements PurchaseListener {
    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        // Purchase updates are ignored.
    }
}
