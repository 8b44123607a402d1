/*
 * Gives a billing client the PurchasesUpdatedListener it needs when purchase updates should do
 * nothing; each call returns at once.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class NoOpPurchaseListener implements PurchasesUpdatedListener {
    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        // Purchase updates are ignored.
    }
}
