/*
 * Robolectric tests of the subscription flow, with ReadyClient put in place of the billing client
 * wherever a test needs a connected one. With no billing service at all, the screen still lists
 * its plans but shows no prices, and both buying and restoring fail. PurchaseCallback's codes are
 * checked against the stored VIP state and the check time. SelectionTracker's acknowledgement is
 * checked through the calls that ReadyClient records. checkVipStatus is checked for taking a local
 * query inside the check interval and a store verification past it.
 */
package com.base.iap.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.*;
import com.google.android.material.navigation.NavigationView;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bill.CategoryStore;
import app.dbwork.Bills;
import billing.CallbackAdapter;
import billing.PurchaseCallback;
import billing.PurchaseManager;
import billing.PurchaseRestorer;
import billing.SelectionTracker;
import callbacks.ResultCallback;
import purchase.PendingCallback;
import utils.ActivityUtils;

/**
 * Subscription: the screen opened the way the VIP-only features open it, with no Play billing
 * service; the purchase check's result codes; a verified purchase's acknowledgement; the VIP
 * check on return to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    @Before
    public void fresh() {
        // An older bill left by another test would let the startup's VIP guide open this screen.
        Bills.freshDatabase();
    }

    @Test
    public void screenListsPlansAndBuyingWithoutBillingLeavesUserUnpaid() {
        // As a VIP-only feature (dark mode) opens it for an unpaid user.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Precondition: the user starts unpaid, which every later assertion in this test relies
        // on.
        assertFalse(ActivityUtils.isVip(host));
        host.openSubscription("dark_mode");
        Intent started = shadowOf(host).getNextStartedActivity();
        // The intent carries the three subscription product ids that the screen offers as plans.
        assertEquals(Arrays.asList("2008", "2009", "2010"), started.getStringArrayListExtra("productId"));
        assertEquals(SubscribeIntroduceActivity.class.getName(), host.getPackageManager().resolveActivity(started, 0).activityInfo.name);

        SubscribeIntroduceActivity screen = Robolectric.buildActivity(SubscribeIntroduceActivity.class, started).setup().get();
        // With no billing service the product query fails, and the fail tip turning visible marks
        // that loading has ended.
        waitFor(() -> screen.binding.loadFailTips.getVisibility() == View.VISIBLE);
        // Each plan still shows its product id as its period text, while prices show the "--"
        // placeholder.
        assertEquals("2008", screen.binding.firstPriceItem.priceView.periodView.getText().toString());
        assertEquals("2009", screen.binding.secondPriceItem.priceView.periodView.getText().toString());
        assertEquals("2010", screen.binding.thirdPriceItem.priceView.periodView.getText().toString());
        assertEquals("--", screen.binding.firstPriceItem.priceView.firstPriceView.getText().toString());
        assertEquals(screen.getString(R.string.iap_load_fail_tips), screen.binding.loadFailTips.getText().toString());
        assertTrue(screen.binding.skillList.getAdapter().getItemCount() > 0);

        // Choosing the second plan and paying starts no activity and leaves the fail tip up, since
        // nothing can be bought without a service.
        screen.binding.secondPriceItem.priceView.performClick();
        screen.binding.payButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.binding.loadFailTips.getVisibility());

        // Restore has no service either; it ends with the restore-fail toast and leaves the user
        // unpaid.
        screen.binding.restoreButton.performClick();
        waitFor(() -> screen.getString(R.string.iap_restore_fail_tips).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ActivityUtils.isVip(screen));
    }

    @Test
    public void purchaseCheckCodesMapToThePaidState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the main activity's own PendingCallback, so its results go through complete()
        // onto the app's stored state.
        PendingCallback pending = main.subscriptionManager.getBillingManager();
        // Code 0 makes the user VIP and stamps the check time.
        new PurchaseCallback(pending, "2008", false, "token").invoke(0, Collections.emptyMap());
        assertTrue(ActivityUtils.isVip(main));
        // A check time above zero shows that complete() counted this as a check.
        assertTrue(CategoryStore.getMainPrefs().getLong("lastCheckSubTimeInSeconds", 0) > 0);
        // The purchase reaches the main screen: the drawer's VIP entry goes.
        ShadowLooper.idleMainLooper();
        assertFalse(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_left_vip).isVisible());
        // Pending and an unavailable service keep the state; anything else is not owned.
        new PurchaseCallback(pending, "2008", false, "token").invoke(3, Collections.emptyMap());
        new PurchaseCallback(pending, "2008", false, "token").invoke(-1, Collections.emptyMap());
        assertTrue(ActivityUtils.isVip(main));
        new PurchaseCallback(pending, "2008", false, "token").invoke(2, Collections.emptyMap());
        assertFalse(ActivityUtils.isVip(main));
        // A verified purchase not yet acknowledged is acknowledged with its token.
        List<Object> acknowledged = new ArrayList<>();
        // With a ready client in place, the acknowledgement request is recorded instead of being
        // sent.
        pending.client = new ReadyClient(acknowledged);
        new PurchaseCallback(pending, "2008", true, "token").invoke(0, Collections.emptyMap());
        // Idling the main looper lets any posted work run before the recorded params are read.
        ShadowLooper.idleMainLooper();
        // ReadyClient records the params and then the listener, so index 0 holds the params.
        assertEquals("token", ((AcknowledgePurchaseParams) acknowledged.get(0)).getPurchaseToken());
    }

    @Test
    public void vipCheckWithinIntervalIsLocalAfterItVerifies() throws Exception {
        // Not attached to a window: the tip is only added to the screen, not animated.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        List<Object> queries = new ArrayList<>();
        // Every query the check makes now lands in queries, in call order, for the test to answer
        // by hand.
        main.subscriptionManager.getBillingManager().client = new ReadyClient(queries);

        // Within the interval: the local query; a pending purchase shows the tip.
        CategoryStore.getMainPrefs().edit().putLong("lastCheckSubTimeInSeconds", System.currentTimeMillis() / 1000).apply();
        main.subscriptionManager.checkVipStatus();
        // The listener's type tells the two paths apart: CallbackAdapter here, and
        // PurchaseRestorer once the interval has passed.
        assertTrue(queries.get(0) instanceof CallbackAdapter);
        ((CallbackAdapter) queries.get(0)).onQueryPurchasesResponse(ok(), Collections.singletonList(purchase(4)));
        // The answer is purchase(4), the pending purchase; idling the looper lets the tip appear.
        ShadowLooper.idleMainLooper();
        // texts walks the whole window, because the tip is added to the decor view rather than to
        // a layout of the activity.
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.pending_purchase_tips)));
        // Its action opens the store's page of the purchase's subscription.
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The loop above drains intents started earlier, so the intent read next comes from this
        // click.
        main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The link names the purchase's product id, 2008, and this app's own package.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=2008&package=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());

        // Past it: the purchase is verified with the store, which refuses it; a VIP set by this
        // test's own call does not survive that.
        ActivityUtils.setVip(main, true);
        // A check time of zero puts the last check outside the interval, so the purchase must be
        // verified with the store.
        CategoryStore.getMainPrefs().edit().putLong("lastCheckSubTimeInSeconds", 0).apply();
        main.subscriptionManager.checkVipStatus();
        assertTrue(queries.get(1) instanceof PurchaseRestorer);
        ((PurchaseRestorer) queries.get(1)).onQueryPurchasesResponse(ok(), Collections.singletonList(purchase(1)));
        // The outcome arrives asynchronously, so waitFor polls until VIP is cleared.
        waitFor(() -> !ActivityUtils.isVip(main));
    }

    @Test
    public void verifiedPurchasePassesOnceTheStoreTakesItsAcknowledgement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A manager for the single product 2008, of type subs, running on the main activity.
        PurchaseManager manager = new PurchaseManager(new String[]{"2008"}, "subs", main);
        List<Object> calls = new ArrayList<>();
        List<String> results = new ArrayList<>();
        ResultCallback result = (ok, code, payload) -> results.add(ok + " " + code);
        // billingClient is static on PurchaseManager, so this test sets it and nulls it again
        // afterwards to keep other tests off this client.
        PurchaseManager.billingClient = new ReadyClient(calls);
        // Code 0 for token t1 leads to an acknowledgement request, which is recorded as params and
        // then listener.
        new SelectionTracker(manager, "t1", result, 0).invoke(0, Collections.emptyMap());
        assertEquals("t1", ((AcknowledgePurchaseParams) calls.get(0)).getPurchaseToken());
        AcknowledgePurchaseResponseListener acknowledged = (AcknowledgePurchaseResponseListener) calls.get(1);
        // PurchaseResultListener maps only code 0 to ok, so response 6 gives "false 6" and the
        // later OK gives "true 0".
        acknowledged.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(6).build());
        acknowledged.onAcknowledgePurchaseResponse(ok());
        assertEquals(Arrays.asList("false 6", "true 0"), results);
        // No billing service to connect to: the purchase fails as an unavailable service.
        PurchaseManager.billingClient = null;
        new SelectionTracker(manager, "t1", result, 0).invoke(0, Collections.emptyMap());
        // Failing to connect is reported asynchronously; its result is the third entry.
        waitFor(() -> results.size() == 3);
        assertEquals("false 5", results.get(2));
        PurchaseManager.billingClient = null;
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(0).build();
    }

    /**
     * Builds an acknowledged purchase of product 2008 with token t1 from JSON, with state as its
     * purchaseState field and an empty signature.
     */
    private static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"orderId\":\"o1\",\"productId\":\"2008\",\"purchaseTime\":1,\"purchaseState\":" + state
                + ",\"purchaseToken\":\"t1\",\"acknowledged\":true}", "");
    }

    /**
     * Collects the text of every TextView under view, depth first; any other view without children
     * adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Runs the looper and sleeps 20 ms, up to 250 times (about five seconds), then asserts the
     * condition so that a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A connected billing client that only records the purchase queries it is asked. */
    private static final class ReadyClient extends BillingClient {
        /**
         * Shared with the test: each query listener, each set of acknowledgement params and each
         * acknowledgement listener, in call order.
         */
        final List<Object> queries;

        ReadyClient(List<Object> queries) {
            this.queries = queries;
        }

        @Override public boolean isReady() { return true; }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { queries.add(listener); }
        /**
         * 2 is BillingClient's CONNECTED connection state.
         */
        @Override public int getConnectionState() { return 2; }
        @Override public BillingResult isFeatureSupported(String feature) { return ok(); }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return ok(); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { queries.add(params); queries.add(listener); }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
        /**
         * Never calls back; since isReady is always true, callers that check readiness first do
         * not reach it.
         */
        @Override public void startConnection(BillingClientStateListener listener) { }
    }
}
