/*
 * Drives in-app purchases for a subscription screen through one BillingClient that all instances
 * share in a static field. ensureConnected builds that client on first use, with this object as
 * its update listener. If the client is ready, ensureConnected invokes the callback with true;
 * otherwise it starts a connection with a ConnectionListener that wraps the callback.
 * onPurchasesUpdated reports each result as an event, picks the newest purchase and passes its
 * token to handlePurchase, which queues an AcknowledgeTask on the private work queue.
 * queryPurchases posts a LoadingTask to the main queue and queues a RestoreTask on the same work
 * queue.
 */
package billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util.AppHelpers;

import app.ads.LifecycleDispatcher;
import com.hg.moneymanager.budgetapp.R;
import app.ads.TaskQueues;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;
import com.base.iap.subscribe.SubscribeIntroduceActivity;
import com.google.android.material.textview.MaterialTextView;

import debug.DebugFlags;

import app.listeners.CustomDialogFragment;

import callbacks.ResultCallback;
import callbacks.StatusCallback;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import loading.LoadingTask;

import relay.CallbackRelay;

import java.util.Iterator;
import java.util.List;

public final class PurchaseManager implements PurchasesUpdatedListener {
    /**
     * The client is static and built only once, so the listener set at build time stays fixed. A
     * later PurchaseManager reuses the first client, and purchase updates still reach the manager
     * that built it.
     */
    public static BillingClient billingClient;
    /**
     * handlePurchase and queryPurchases both queue their background tasks on this one named queue.
     */
    public final LifecycleDispatcher workQueue = TaskQueues.createQueue("base_iap_work_queue");
    public final String[] productIds;
    public final String productType;
    public final AppCompatActivity appCompatActivity;
    public List purchaseList;
    /**
     * Must hold a SubscribeIntroduceActivity. showLoading and hideLoading cast it without a check,
     * so a null value or another type fails there.
     */
    public SubscribeView activity;

    public PurchaseManager(String[] productIds, String productType, AppCompatActivity appCompatActivity) {
        this.productIds = productIds;
        this.productType = productType;
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * Undoes both forms of showLoading: it hides the progress bar and dismisses the fragment
     * tagged "loading" if one is attached. This makes it harmless when only one of the two was
     * shown.
     */
    public static final void hideLoading(PurchaseManager manager) {
        SubscribeIntroduceActivity subscribeIntroduceActivity = (SubscribeIntroduceActivity) manager.activity;
        if (DebugFlags.enabled) {
            Log.d("app", "隐藏loading");
        }
        subscribeIntroduceActivity.binding.loadingBar.setVisibility(View.GONE);
        CustomDialogFragment customDialogFragment = (CustomDialogFragment) subscribeIntroduceActivity.getSupportFragmentManager().findFragmentByTag("loading");
        if (customDialogFragment != null) {
            customDialogFragment.dismiss();
        }
    }

    @Override  // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        // mm_info joins the code, the debug message and the list size. For example, code 7,
        // message msg and two purchases give "7--msg--2"; a null list gives "null" for the size.
        AppHelpers.reportEvent(
            this.appCompatActivity.getApplicationContext(),
            "UM_KEY_PURCHASE_CODE",
            MapsKt.mapOf(
                new Pair("mm_code", String.valueOf(responseCode)),
                new Pair("mm_info", billingResult.getResponseCode() + "--" + billingResult.getDebugMessage() + "--" + (list != null ? Integer.valueOf(list.size()) : null))));
        // Any code other than 0 (the library's OK), or a null list, ends here. Code 7
        // (ITEM_ALREADY_OWNED) posts DelayedCallback mode 1, and every other failure posts mode 2,
        // both on the main queue.
        if (responseCode != 0 || list == null) {
            if (responseCode == 7) {
                TaskQueues.execute(TaskQueues.createMainQueue(), new DelayedCallback(this, 1));
                return;
            } else {
                TaskQueues.execute(TaskQueues.createMainQueue(), new DelayedCallback(this, 2));
                return;
            }
        }
        // Pick the most recent purchase.
        Purchase purchase = null;
        // Keeps the purchase with the largest getPurchaseTime. Only a strictly later time replaces
        // the current pick, so ties keep the earlier element; times 5, 9, 9 pick the second
        // purchase.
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
        // Reached only with an OK code and an empty list; it posts DelayedCallback mode 0 instead
        // of acknowledging anything.
        if (purchase == null) {
            TaskQueues.execute(TaskQueues.createMainQueue(), new DelayedCallback(this, 0));
            return;
        }
        // The modal dialog form of the loader (false) is shown before the work is handed off.
        // CollectionsKt.first throws if the purchase has no SKUs.
        PurchaseResultAction resultAction = new PurchaseResultAction(this, billingResult, purchase, 1);
        showLoading(false);
        String token = purchase.getPurchaseToken();
        String productId = CollectionsKt.first(purchase.getSkus());
        handlePurchase(token, productId, purchase.getDeveloperPayload(), new CallbackRelay(resultAction, 8, this));
    }

    /**
     * Only queues the work: the AcknowledgeTask runs later on workQueue, so this method returns
     * before any result reaches the callback.
     */
    public final void handlePurchase(String token, String productId, String developerPayload, ResultCallback callback) {
        AcknowledgeTask verifyTask = new AcknowledgeTask(this, productId, token, developerPayload, callback);
        TaskQueues.execute(this.workQueue, verifyTask);
    }

    /**
     * Throws IllegalArgumentException only when no client exists yet and no activity was given;
     * once a client exists, the activity is not checked again.
     */
    public final void ensureConnected(Function1 callback) {
        if (PurchaseManager.billingClient == null) {
            AppCompatActivity context = this.appCompatActivity;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            PurchaseManager.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        }
        BillingClient client = PurchaseManager.billingClient;
        if (!client.isReady()) {
            client.startConnection(new ConnectionListener(0, callback));
        } else {
            callback.invoke(Boolean.TRUE);
        }
    }

    /**
     * useProgressBar goes to the LoadingTask on the main queue, while the RestoreTask goes to
     * workQueue.
     */
    public final void queryPurchases(boolean useProgressBar, StatusCallback callback) {
        TaskQueues.execute(TaskQueues.createMainQueue(), new LoadingTask(2, this, useProgressBar));
        RestoreTask queryTask = new RestoreTask(this, callback, 0);
        TaskQueues.execute(this.workQueue, queryTask);
    }

    /**
     * With true, this only makes the screen's loadingBar visible. With false, it inflates a tips
     * view into a non-cancelable CustomDialogFragment tagged "loading" and commits it at once,
     * even after state is saved. hideLoading later finds the fragment by that tag.
     */
    public final void showLoading(boolean useProgressBar) {
        SubscribeIntroduceActivity subscribeIntroduceActivity = (SubscribeIntroduceActivity) this.activity;
        if (DebugFlags.enabled) {
            Log.d("app", "显示loading");
        }
        if (useProgressBar) {
            subscribeIntroduceActivity.binding.loadingBar.setVisibility(View.VISIBLE);
            return;
        }
        View view = LayoutInflater.from(subscribeIntroduceActivity).inflate(R.layout.base_loading_tips, null);
        ((MaterialTextView) view.findViewById(R.id.loading_tips)).setText(R.string.iap_loading_tips);
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(subscribeIntroduceActivity);
        alertBuilder.setView(view);
        alertBuilder.setCancelable(false);
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setCancelable(false);
        customDialogFragment.dialogHelper = alertBuilder;
        subscribeIntroduceActivity.getSupportFragmentManager().beginTransaction().add(customDialogFragment, "loading").commitNowAllowingStateLoss();
    }
}
