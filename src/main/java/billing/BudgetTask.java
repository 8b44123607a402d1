package billing;

import android.content.Intent;

import com.torrenix.ui.daily.DailyInputActivity;

import app.ads.TaskQueues;
import app.bill.Bill;
import app.bill.CategoryStore;

import com.android.billingclient.api.BillingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import purchase.PendingCallback;

// Shared callback whose behaviour is selected by kind.
public final class BudgetTask extends Lambda implements Function1 {
    public final int kind;
    public final Object data;
    public final Object callback;

    /**
     * kind picks the branch of invoke and onResult, and so fixes how data and callback are cast.
     * This copy has kinds 0 (data is the VIP check's PendingCallback, callback gets the newest
     * purchase) and 9 (data is the DailyInputActivity and callback the saved Bill).
     */
    public BudgetTask(Object data, int i, Object callback) {
        super(1);
        this.kind = i;
        this.data = data;
        this.callback = callback;
    }

    /**
     * bl is the Boolean handed to invoke: whether the interstitial was shown.
     */
    public final void onResult(boolean bl) {
        switch (kind) {
            case 0: {
                // Kind 0: when true, the product in the pending callback is queried on its client.
                // When false, a database-open task is queued on the main queue instead.
                if (bl) {
                    PendingCallback pendingCallback = (PendingCallback) data;
                    BillingClient client = (BillingClient) pendingCallback.client;
                    Intrinsics.checkNotNull(client);
                    String productType = (String) pendingCallback.productType;
                    client.queryPurchasesAsync(productType, new CallbackAdapter(0, (Function1) callback));
                    return;
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), new DatabaseOpenTask(0, (Function1) callback));
                return;
            }
        }
        DailyInputActivity dailyInputActivity = (DailyInputActivity) data;
        // The new-entry counter rises only when editing is off, and either no interstitial was
        // pending or one was pending and got shown.
        if ((!dailyInputActivity.interstitialPending || (bl && dailyInputActivity.interstitialPending)) && !dailyInputActivity.hasIntentItem) {
            CategoryStore.incrementNewTimes();
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Bill) callback);
        intent.putExtra("showedAd", bl);
        // The saved Bill and whether an ad was shown go back to the caller before the activity
        // closes.
        dailyInputActivity.setResult(0, intent);
        dailyInputActivity.finish();
    }

    @Override
    public final Object invoke(Object object) {
        // Any throwable from a branch is rethrown unchanged through sneakyThrow.
        try {
            Unit v = Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    this.onResult((Boolean) object);
                    return v;
                }
                case 9: {
                    this.onResult((Boolean) object);
                    return v;
                }
                default: {
                    return v;
                }
            }
        }
        catch (Throwable v3) {
            throw sneakyThrow(v3);
        }
    }

    // Rethrows any throwable, including checked I/O exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
