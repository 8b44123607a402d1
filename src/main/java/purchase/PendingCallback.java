package purchase;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import app.bill.CategoryStore;
import app.callbacks.LambdaHandler;
import billing.BillingListener;
import billing.ConnectionListener;
import billing.NoOpPurchaseListener;
import billing.PurchaseResult;
import events.Analytics;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import utils.ActivityUtils;

/**
 * The VIP check's billing manager: queries the user's subscription ("subs") on its own billing
 * client and keeps the app's paid state to what the purchase check finds.
 */
public final class PendingCallback {
    public BillingListener listener;
    public final AppCompatActivity context;
    public BillingClient client;
    public final String productType = "subs";

    public PendingCallback(AppCompatActivity context) {
        this.context = context;
    }

    /** Connects the client when it is not ready, then hands TRUE (ready) or FALSE to task. */
    public void executeTask(Function1 task) {
        // Built once and reused; later calls only reconnect it when it is not ready.
        if (client == null) {
            // The billing library will not build a client without pending purchases enabled.
            client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(new NoOpPurchaseListener()).build();
        }
        if (client.isReady()) {
            task.invoke(Boolean.TRUE);
        } else {
            // When not ready, the task waits for the connection's outcome instead of running now.
            client.startConnection(new ConnectionListener(1, task));
        }
    }

    /** The full check: the newest purchase (or the purchase history) is verified with the store. */
    public void refreshPurchases() {
        executeTask(new LambdaHandler(6, this));
    }

    public void recheck() {
        refreshPurchases();
    }

    public void onError(PurchaseResult result, String productId) {
        complete(result, productId);
    }

    /**
     * OK makes the user VIP, NOT_OWNED makes the user unpaid; both count as a check. An unavailable
     * service or a pending purchase leaves the state as it was, to be checked again.
     */
    public void complete(PurchaseResult result, String productId) {
        // Any other result leaves both the paid state and the check time as they were.
        if (result == PurchaseResult.OK) {
            // Read before the write, so the payment event is posted only when the user turns paid,
            // not on every recheck.
            boolean wasVip = ActivityUtils.isVip(context);
            ActivityUtils.setVip(context, true);
            // Records the check, so later checks within the interval can stay local.
            CategoryStore.updateLastCheckTime();
            if (!wasVip) {
                Analytics.shared.post("PAYNOTIFICATION", MapsKt.mapOf(new Pair("paySuccess", true)));
            }
        } else if (result == PurchaseResult.NOT_OWNED) {
            ActivityUtils.setVip(context, false);
            CategoryStore.updateLastCheckTime();
        }
    }
}
