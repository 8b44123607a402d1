/*
 * Handles clicks on the subscription screen, with the fixed position field choosing the action.
 * Positions 0 to 2 select one of the three price items in the activity's binding, deselect the
 * other two and copy that item's SkuDetails into activity.selectedSkuDetails. Position 3 reports a
 * pay click and, only when selectedSkuDetails is set, launches the billing flow through the static
 * PurchaseManager.billingClient. That flow passes the last purchase's token when another SKU was
 * picked. Any other position shows the loading progress and asks the activity to load products
 * again. Without a selected plan the pay click only reports the event.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.base.iap.subscribe.SubscribeIntroduceActivity;

import app.util.AppHelpers;

import binding.SubscribeIntroduceBinding;

import billing.PurchaseManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlanClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 pick a price item, 3 pays, and any other value
     * reloads products.
     */
    public final int position;
    /**
     * Activity whose binding, selectedSkuDetails, lastPurchase and iapFetcher each click reads or
     * writes.
     */
    public final SubscribeIntroduceActivity activity;

    /**
     * Each instance is bound to one button, and its position cannot change because both fields are
     * final.
     */
    public PlanClickListener(SubscribeIntroduceActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        SubscribeIntroduceActivity activity = this.activity;
        // Positions other than 3 read activity.binding and throw
        // UninitializedPropertyAccessException when it is null. The check comes before the first
        // selection change, so a failed click changes nothing.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SubscribeIntroduceBinding subscribeIntroduceBinding = activity.binding;
                if (subscribeIntroduceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Exactly one price view ends up selected; the other two are cleared so an earlier
                // choice does not stay highlighted.
                subscribeIntroduceBinding.firstPriceItem.priceView.setSelected(true);
                SubscribeIntroduceBinding subscribeIntroduceBinding2 = activity.binding;
                if (subscribeIntroduceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                subscribeIntroduceBinding2.secondPriceItem.priceView.setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding3 = activity.binding;
                if (subscribeIntroduceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                subscribeIntroduceBinding3.thirdPriceItem.priceView.setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding4 = activity.binding;
                if (subscribeIntroduceBinding4 != null) {
                    // The selected view's SkuDetails becomes the plan that position 3 buys. If the
                    // view returns null here, a later pay click only reports its event.
                    activity.selectedSkuDetails = subscribeIntroduceBinding4.firstPriceItem.priceView.getSkuDetails();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SubscribeIntroduceBinding subscribeIntroduceBinding5 = activity.binding;
                if (subscribeIntroduceBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same pattern as position 0, but the second price item is the one selected.
                subscribeIntroduceBinding5.secondPriceItem.priceView.setSelected(true);
                SubscribeIntroduceBinding subscribeIntroduceBinding6 = activity.binding;
                if (subscribeIntroduceBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                subscribeIntroduceBinding6.firstPriceItem.priceView.setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding7 = activity.binding;
                if (subscribeIntroduceBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                subscribeIntroduceBinding7.thirdPriceItem.priceView.setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding8 = activity.binding;
                if (subscribeIntroduceBinding8 != null) {
                    activity.selectedSkuDetails = subscribeIntroduceBinding8.secondPriceItem.priceView.getSkuDetails();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SubscribeIntroduceBinding subscribeIntroduceBinding9 = activity.binding;
                if (subscribeIntroduceBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Position 2 clears the first two items before selecting the third. The order
                // differs from positions 0 and 1, but the end state is the same one-of-three
                // selection.
                subscribeIntroduceBinding9.firstPriceItem.priceView.setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding10 = activity.binding;
                if (subscribeIntroduceBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                subscribeIntroduceBinding10.secondPriceItem.priceView.setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding11 = activity.binding;
                if (subscribeIntroduceBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                subscribeIntroduceBinding11.thirdPriceItem.priceView.setSelected(true);
                SubscribeIntroduceBinding subscribeIntroduceBinding12 = activity.binding;
                if (subscribeIntroduceBinding12 != null) {
                    activity.selectedSkuDetails = subscribeIntroduceBinding12.thirdPriceItem.priceView.getSkuDetails();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Reported before the selectedSkuDetails check, so the event is logged even when
                // no plan is selected and nothing is launched.
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_PAY", MapsKt.emptyMap());
                SkuDetails skuDetails = activity.selectedSkuDetails;
                if (skuDetails != null) {
                    Purchase purchase = activity.lastPurchase;
                    // Only the first SKU of the last purchase is compared; no last purchase, or an
                    // empty SKU list, gives null.
                    String str = purchase != null ? CollectionsKt.firstOrNull(purchase.getSkus()) : null;
                    SkuDetails skuDetails2 = activity.selectedSkuDetails;
                    String selectedSku = skuDetails2 != null ? skuDetails2.getSku() : null;
                    // Example: a last purchase SKU "a" with "b" selected gives true, and the old
                    // token is sent. With "a" on both sides the result is false and no token is
                    // sent. With no last purchase, null versus "b" gives true, but the token stays
                    // null because there is nothing to replace.
                    boolean skuChanged = Intrinsics.areEqual(str, selectedSku) ? false : true;
                    // the current purchase is replaced only when another SKU was picked
                    String oldPurchaseToken;
                    if (skuChanged) {
                        Purchase purchase2 = activity.lastPurchase;
                        if (purchase2 != null) {
                            oldPurchaseToken = purchase2.getPurchaseToken();
                        } else {
                            oldPurchaseToken = null;
                        }
                    } else {
                        if (skuChanged) {
                            throw new NoWhenBranchMatchedException();
                        }
                        oldPurchaseToken = null;
                    }
                    // iapFetcher must be initialized, or this throws before any flow starts, even
                    // though the launch below goes through the static client.
                    PurchaseManager purchaseManager = activity.iapFetcher;
                    if (purchaseManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("iapFetcher");
                        throw null;
                    }
                    // The store replaces the last purchase's subscription (proration mode 3) when
                    // another SKU was picked.
                    BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
                    // Without a token the flow is a plain new subscription purchase with no
                    // replacement parameters.
                    if (oldPurchaseToken != null) {
                        flowParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(oldPurchaseToken).setReplaceSkusProrationMode(3).build());
                    }
                    // A null static client makes the click do nothing and report no result. A client
                    // that is not ready reports SERVICE_DISCONNECTED to the purchase listener and
                    // opens no purchase screen.
                    BillingClient billingClient = PurchaseManager.billingClient;
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(activity, flowParams.build());
                    }
                }
                // The pay branch returns without touching the price views or the binding.
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SubscribeIntroduceBinding subscribeIntroduceBinding13 = activity.binding;
                if (subscribeIntroduceBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the progress indicator first, then starts loading products with the
                // application context rather than the activity.
                subscribeIntroduceBinding13.loadingProgress.setVisibility(View.VISIBLE);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                activity.loadProducts(applicationContext);
                return;
        }
    }
}
