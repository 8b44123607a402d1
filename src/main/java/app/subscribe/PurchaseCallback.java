/*
 * Receives a billing result (a success flag, a number, a purchase and a payload map) and applies
 * it to SubscribeIntroduceActivity. invoke unboxes the first two arguments and passes the rest to
 * handlePurchaseResult. There, mode 0 handles a restore and any other mode handles a new purchase.
 * Both paths store a non-null purchase in activity.lastPurchase; the restore path also requires
 * the flag to be true.
 */
package app.subscribe;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.base.iap.subscribe.SubscribeIntroduceActivity;

import java.util.Map;

import billing.DelayedCallback;
import billing.PurchaseManager;

import app.ads.TaskQueues;
import app.util.AppHelpers;

import callbacks.StatusCallback;

import com.hg.moneymanager.budgetapp.R;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseCallback extends Lambda implements StatusCallback {
    public final int mode;
    public final SubscribeIntroduceActivity activity;

    public PurchaseCallback(SubscribeIntroduceActivity activity, int mode) {
        // Arity 4 matches the four arguments invoke unpacks.
        super(4);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unitResult = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((Number) obj2).intValue();
                handlePurchaseResult(booleanValue, (Purchase) obj3, (Map) obj4);
                return unitResult;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ((Number) obj2).intValue();
                handlePurchaseResult(booleanValue2, (Purchase) obj3, (Map) obj4);
                return unitResult;
        }
    }

    public final void handlePurchaseResult(boolean z, Purchase purchase, Map map) {
        // Collapses mode to two cases, so every value except 0 selects the purchase path.
        char c = this.mode != 0 ? (char) 1 : 0;
        SubscribeIntroduceActivity activity = this.activity;
        switch (c) {
            case 0:
                Intrinsics.checkNotNullParameter(map, "payload");
                // Example: flag true with a purchase counts as a restore; flag false or a null
                // purchase shows the long failure toast.
                if (purchase != null && z) {
                    activity.lastPurchase = purchase;
                    activity.onRestoreSuccess();
                    AppHelpers.reportEvent(activity, "UM_KEY_RESTORE_PURCHASE_SUCCESS", MapsKt.emptyMap());
                    return;
                } else {
                    Toast.makeText(activity, R.string.iap_restore_fail_tips, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(map, "payload");
                // The purchase path ignores the flag: only a null purchase counts as failure and
                // shows the load-failed state.
                if (purchase != null) {
                    activity.lastPurchase = purchase;
                    PurchaseManager purchaseManager = activity.iapFetcher;
                    if (purchaseManager != null) {
                        // Code 3 goes to a queue from TaskQueues.createMainQueue(), and code 4
                        // goes to the manager's own work queue.
                        TaskQueues.execute(TaskQueues.createMainQueue(), new DelayedCallback(purchaseManager, 3));
                        DelayedCallback delayedCallback = new DelayedCallback(purchaseManager, 4);
                        TaskQueues.execute(purchaseManager.workQueue, delayedCallback);
                        return;
                    } else {
                        // Reached only after lastPurchase was already stored, so it stays set even
                        // though this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("iapFetcher");
                        throw null;
                    }
                } else {
                    activity.showProductLoadFailed();
                    return;
                }
        }
    }
}
