/*
 * Runnable that performs one presenter step chosen by an integer mode. The steps are: show
 * loading, start an asynchronous purchase query, ensure the billing connection, hide loading,
 * deliver loaded SKU details, or report a failed purchase. Each step that reaches the view casts
 * presenter.activity to SubscribeIntroduceActivity, so the view must be that class or the cast
 * throws. SkuQueryCallback posts mode 5 on the main queue after SKU details arrive.
 */
package billing;

import com.base.iap.subscribe.SubscribeIntroduceActivity;

import java.util.List;

import java.util.Map;

import app.callbacks.LambdaHandler;
import com.android.billingclient.api.BillingClient;
import kotlin.collections.MapsKt;

public final class DelayedCallback implements Runnable {

    // selects the step that run() performs
    public final int mode;
    public final PurchaseManager presenter;

    public DelayedCallback(PurchaseManager presenter, int mode) {
    this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {

            case 3 :
                this.presenter.showLoading(true);
                break;
            case 1 :
                // The query's result arrives in SkuQueryCallback.onQueryPurchasesResponse, which
                // picks the latest purchase or reports failure.
                BillingClient client = PurchaseManager.billingClient;
                SkuQueryCallback queryCallback = new SkuQueryCallback(this.presenter);
                client.queryPurchasesAsync(this.presenter.productType, queryCallback);
                break;
            case 4 :
                this.presenter.ensureConnected(new LambdaHandler(5, this.presenter));
                break;
            case 6 :
                PurchaseManager.hideLoading(this.presenter);
                break;
            case 5 :
                // purchaseList is only replaced by SkuQueryCallback on a response code of 0 with a
                // non-null list. Otherwise whatever value it held before is passed on here,
                // including null.
                SubscribeView loadedView = this.presenter.activity;
                List purchases = this.presenter.purchaseList;
                ((SubscribeIntroduceActivity) loadedView).onSkuDetailsLoaded(purchases);
                break;
            // Modes 2 and 0 produce the same FAIL report with code 5, no purchase and an empty
            // map.
            case 2 :
                SubscribeView resultView = this.presenter.activity;
                ResultCode failure = ResultCode.FAIL;
                Map flag = MapsKt.emptyMap();
                ((SubscribeIntroduceActivity) resultView).onPurchaseResult(failure, 5, null, flag);
                break;
            case 0 :
                SubscribeView failedView = this.presenter.activity;
                ResultCode failedCode = ResultCode.FAIL;
                Map failedFlag = MapsKt.emptyMap();

                ((SubscribeIntroduceActivity) failedView).onPurchaseResult(failedCode, 5, null, failedFlag);
                break;
            // Any mode not listed, for example 7, hides loading and reports that no SKU details
            // were loaded.
            default :
                PurchaseManager.hideLoading(this.presenter);

                SubscribeView emptyView = this.presenter.activity;
                ((SubscribeIntroduceActivity) emptyView).onSkuDetailsLoaded((List)null);
        }
    }
}
