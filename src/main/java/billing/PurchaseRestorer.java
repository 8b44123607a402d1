/*
 * Restores a product for a PendingCallback in up to two steps. onQueryPurchasesResponse takes the
 * newest current purchase and passes its token to StoreLauncher.launch with a PurchaseCallback. If
 * there is no current purchase, it queries the purchase history through the callback's client with
 * a new PurchaseRestorer. That restorer's onPurchaseHistoryResponse does the same with the newest
 * history record, or completes with NOT_OWNED when there is none. A failed history query completes
 * with SERVICE_UNAVAILABLE.
 */
package billing;


import app.util.AppHelpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import purchase.PendingCallback;

import verify.StoreLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseRestorer implements PurchasesResponseListener, PurchaseHistoryResponseListener {
    /**
     * Shared by both steps; it supplies the client, productType, context and the complete method.
     */
    public final PendingCallback billingManager;

    public PurchaseRestorer(PendingCallback pendingCallback) {
        this.billingManager = pendingCallback;
    }

    @Override  // com.android.billingclient.api.PurchaseHistoryResponseListener
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
        PendingCallback pendingCallback = this.billingManager;
        // Any code other than OK completes here without reading the list.
        if (billingResult.getResponseCode() != 0) {
            pendingCallback.complete(PurchaseResult.SERVICE_UNAVAILABLE, "2008");
            return;
        }
        // Pick the most recent history record.
        PurchaseHistoryRecord lastRecord = null;
        // A null history list is treated as empty, which leads to NOT_OWNED.
        if (list != null) {
            Iterator it = list.iterator();
            if (it.hasNext()) {
                lastRecord = (PurchaseHistoryRecord) it.next();
                if (it.hasNext()) {
                    // Only a strictly later time replaces the pick, so among equal times the
                    // earlier record wins.
                    long latestTime = lastRecord.getPurchaseTime();
                    do {
                        PurchaseHistoryRecord next = (PurchaseHistoryRecord) it.next();
                        long time = next.getPurchaseTime();
                        if (latestTime < time) {
                            lastRecord = next;
                            latestTime = time;
                        }
                    } while (it.hasNext());
                }
            }
        }
        if (lastRecord == null) {
            pendingCallback.complete(PurchaseResult.NOT_OWNED, "2008");
            return;
        }
        String token = lastRecord.getPurchaseToken();
        String productId = CollectionsKt.first(lastRecord.getSkus());
        lastRecord.getDeveloperPayload();
        // History records always pass true as the third PurchaseCallback argument, while current
        // purchases pass !isAcknowledged().
        StoreLauncher.launch(pendingCallback.productType, productId, token, new PurchaseCallback(pendingCallback, productId, true, token));
    }

    @Override  // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        PendingCallback pendingCallback = this.billingManager;
        // Pick the most recent purchase.
        Purchase purchase = null;
        // Assumes a non-null list; an empty list leads to the history fallback below.
        Iterator it = list.iterator();
        if (it.hasNext()) {
            purchase = (Purchase) it.next();
            if (it.hasNext()) {
                long latestTime = purchase.getPurchaseTime();
                do {
                    Purchase next = (Purchase) it.next();
                    long time = next.getPurchaseTime();
                    if (latestTime < time) {
                        purchase = next;
                        latestTime = time;
                    }
                } while (it.hasNext());
            }
        }
        if (purchase == null) {
            // No active purchase: fall back to the purchase history.
            BillingClient billingClient = pendingCallback.client;
            String productType = pendingCallback.productType;
            PurchaseRestorer purchaseRestorer = new PurchaseRestorer(pendingCallback);
            // A disconnected client reports SERVICE_DISCONNECTED through the same path, without
            // querying.
            billingClient.queryPurchaseHistoryAsync(productType, purchaseRestorer);
        } else {
            String token = purchase.getPurchaseToken();
            String productId = CollectionsKt.first(purchase.getSkus());
            purchase.getDeveloperPayload();
            // Only a purchase that is not yet acknowledged passes true here.
            boolean needsAcknowledge = !purchase.isAcknowledged();
            StoreLauncher.launch(pendingCallback.productType, productId, token, new PurchaseCallback(pendingCallback, productId, needsAcknowledge, token));
        }
        ArrayList pendingPurchases = new ArrayList();
        for (Object item : list) {
            if (((Purchase) item).getPurchaseState() == Purchase.PurchaseState.PENDING) {
                pendingPurchases.add(item);
            }
        }
        // The event is reported on every call, with an empty map, whichever branch ran above. It
        // does not wait for the asynchronous history response.
        AppHelpers.reportEvent(pendingCallback.context, "UM_KEY_PENDING_PURCHASE", MapsKt.emptyMap());
    }
}
