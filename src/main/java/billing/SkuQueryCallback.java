/*
 * Listens for both purchase and SKU detail query results of a PurchaseManager. On SKU details, it
 * stores a successful list in manager.purchaseList and then always posts DelayedCallback mode 5,
 * which hands that list to the view. On purchases, an empty list is reported to the view as FAIL
 * code 5. Otherwise it selects the purchase with the greatest purchase time and passes its token,
 * first sku and developer payload to manager.handlePurchase, with a PurchaseHandler that keeps the
 * chosen purchase.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.base.iap.subscribe.SubscribeIntroduceActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Map;

import app.ads.TaskQueues;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import ui.PurchaseHandler;

public final class SkuQueryCallback implements PurchasesResponseListener, SkuDetailsResponseListener {
    public final PurchaseManager presenter;

    public SkuQueryCallback(PurchaseManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult response, List details) {
        PurchaseManager manager = this.presenter;
        // A response code of 0 is the billing library's OK code; on any other code, the earlier
        // purchaseList is kept.
        if (response.getResponseCode() == 0 && details != null) {
            manager.purchaseList = details;
        }

        // Posted even on failure, so the view always gets onSkuDetailsLoaded on the main queue.
        TaskQueues.execute(TaskQueues.createMainQueue(), new DelayedCallback(manager, 5));
    }


    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        PurchaseManager manager = this.presenter;
        if (list.isEmpty()) {
            SubscribeView emptyView = manager.activity;
            ResultCode emptyCode = ResultCode.FAIL;
            Map emptyFlag = MapsKt.emptyMap();
            ((SubscribeIntroduceActivity)emptyView).onPurchaseResult(emptyCode, 5, null, emptyFlag);
        } else {
            // pick the purchase with the latest purchase time
            Iterator iterator = list.iterator();
            Object latest;
            if (!iterator.hasNext()) {
                latest = null;
            } else {
                latest = iterator.next();
                if (iterator.hasNext()) {
                    long latestTime = ((Purchase)latest).getPurchaseTime();
                    do {
                        Object candidate = iterator.next();
                        long candidateTime = ((Purchase)candidate).getPurchaseTime();
                        // The comparison is strict, so on equal times the earlier element wins.
                        // With times 100, 300 and 200, the result is the purchase at 300.
                        if (latestTime < candidateTime) {
                            latest = candidate;
                            latestTime = candidateTime;
                        }
                    } while (iterator.hasNext());
                }
            }

            Purchase lastPurchase = (Purchase)latest;
            if (lastPurchase == null) {
                SubscribeView failedView = manager.activity;
                ResultCode failedCode = ResultCode.FAIL;
                Map failedFlag = MapsKt.emptyMap();
                ((SubscribeIntroduceActivity)failedView).onPurchaseResult(failedCode, 5, null, failedFlag);
            } else {
                // Loading is shown before handlePurchase starts, on the same manager the
                // PurchaseHandler receives.
                manager.showLoading(false);
                String purchaseToken = lastPurchase.getPurchaseToken();
                // Kotlin's first throws NoSuchElementException if the purchase lists no skus.
                String sku = CollectionsKt.first(lastPurchase.getSkus());
                manager.handlePurchase(purchaseToken,
                        sku,
                        lastPurchase.getDeveloperPayload(),
                        new PurchaseHandler(manager, 9, lastPurchase));
            }
        }
    }
}
