package app.subscribe;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.base.iap.subscribe.PriceView;
import com.base.iap.subscribe.SubscribeIntroduceActivity;

import app.layout.ChartInput;
import app.measurement.RuntimeChecks;
import app.util.AppHelpers;

import binding.SubscribeIntroduceBinding;

import billing.PurchaseManager;

import common.ActivityUtils;

import internal.BillingLogger;
import internal.FixedArrayList;
import internal.FixedList;
import internal.FixedListIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import collections.FlagKeys;
import collections.ListUtils;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

import params.UpdateParamsBuilder;

import purchasing.BillingConnection;
import purchasing.BillingResults;
import purchasing.BuyIntentTask;
import purchasing.FlowParams;
import purchasing.LegacyBuyIntentTask;
import purchasing.ResultParams;

import runtime.TypeGuards;

/**
 * One listener class serves several views, and position picks the action. Positions 0 to 2 select
 * a price tier, 3 starts the purchase, and any other value reloads the product list.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final int position;
    public final SubscribeIntroduceActivity activity;

    public PlanClickListener(SubscribeIntroduceActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        SubscribeIntroduceActivity activity = this.activity;
        switch (i) {
            // Selecting a tier marks only that price view selected and clears the other two, so
            // exactly one tier shows as chosen. Its SkuDetails then becomes the one the pay action
            // buys.
            case 0:
                int i2 = SubscribeIntroduceActivity.DEFAULT_VALUE;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                // binding is assigned late. Reading it before the activity has set it up throws an
                // uninitialized-property error rather than continuing with null.
                SubscribeIntroduceBinding subscribeIntroduceBinding = activity.binding;
                if (subscribeIntroduceBinding == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding.firstPriceItem).priceView).setSelected(true);
                SubscribeIntroduceBinding subscribeIntroduceBinding2 = activity.binding;
                if (subscribeIntroduceBinding2 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding2.secondPriceItem).priceView).setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding3 = activity.binding;
                if (subscribeIntroduceBinding3 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding3.thirdPriceItem).priceView).setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding4 = activity.binding;
                if (subscribeIntroduceBinding4 != null) {
                    // The pay case reads selectedSkuDetails back. If this price view has no
                    // SkuDetails yet, the field becomes null and a later pay click starts nothing.
                    activity.selectedSkuDetails = ((PriceView) ((ChartInput) subscribeIntroduceBinding4.firstPriceItem).priceView).getSkuDetails();
                    return;
                } else {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                int i3 = SubscribeIntroduceActivity.DEFAULT_VALUE;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                SubscribeIntroduceBinding subscribeIntroduceBinding5 = activity.binding;
                if (subscribeIntroduceBinding5 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding5.secondPriceItem).priceView).setSelected(true);
                SubscribeIntroduceBinding subscribeIntroduceBinding6 = activity.binding;
                if (subscribeIntroduceBinding6 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding6.firstPriceItem).priceView).setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding7 = activity.binding;
                if (subscribeIntroduceBinding7 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding7.thirdPriceItem).priceView).setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding8 = activity.binding;
                if (subscribeIntroduceBinding8 != null) {
                    activity.selectedSkuDetails = ((PriceView) ((ChartInput) subscribeIntroduceBinding8.secondPriceItem).priceView).getSkuDetails();
                    return;
                } else {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                int i4 = SubscribeIntroduceActivity.DEFAULT_VALUE;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                SubscribeIntroduceBinding subscribeIntroduceBinding9 = activity.binding;
                if (subscribeIntroduceBinding9 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding9.firstPriceItem).priceView).setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding10 = activity.binding;
                if (subscribeIntroduceBinding10 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding10.secondPriceItem).priceView).setSelected(false);
                SubscribeIntroduceBinding subscribeIntroduceBinding11 = activity.binding;
                if (subscribeIntroduceBinding11 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PriceView) ((ChartInput) subscribeIntroduceBinding11.thirdPriceItem).priceView).setSelected(true);
                SubscribeIntroduceBinding subscribeIntroduceBinding12 = activity.binding;
                if (subscribeIntroduceBinding12 != null) {
                    activity.selectedSkuDetails = ((PriceView) ((ChartInput) subscribeIntroduceBinding12.thirdPriceItem).priceView).getSkuDetails();
                    return;
                } else {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Pay action: builds billing flow params for the selected tier and launches the
            // purchase screen. Every failure after the connection checks is reported through
            // notifyResult instead of being thrown to the click handler.
            case 3:
                int i5 = SubscribeIntroduceActivity.DEFAULT_VALUE;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                Context context = view.getContext();
                RuntimeChecks.checkNotNullExpressionValue(context, "it.context");
                // The click is reported before the selection is checked, so it is counted even
                // when no tier is selected.
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_PAY", FlagKeys.EMPTY);
                SkuDetails skuDetails = activity.selectedSkuDetails;
                // With no tier selected, the click is only reported and no purchase starts.
                if (skuDetails != null) {
                    Purchase purchase = activity.lastPurchase;
                    // Only the first SKU of the last purchase is compared. A missing purchase, or
                    // one with no SKUs, compares as null, so any selection counts as changed.
                    String str = purchase != null ? (String) ListUtils.firstOrNull(purchase.getSkus()) : null;
                    SkuDetails skuDetails2 = activity.selectedSkuDetails;
                    String selectedSku = skuDetails2 != null ? skuDetails2.getSku() : null;
                    boolean skuChanged = RuntimeChecks.areEqual(str, selectedSku) ? false : true;
                    // the current purchase is replaced only when another SKU was picked
                    String oldPurchaseToken;
                    // Example: the last purchase was on sku A and the user picks B, so A's token
                    // is sent and the store replaces that subscription. Picking A again sends no
                    // token, which makes a plain purchase.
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
                    // iapFetcher must be assigned before pay is clicked, or this throws.
                    PurchaseManager purchaseManager = activity.iapFetcher;
                    if (purchaseManager == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("iapFetcher");
                        throw null;
                    }
                    UpdateParamsBuilder updateParamsBuilder = new UpdateParamsBuilder(0);
                    updateParamsBuilder.initialized = true;
                    // Exactly one of old token or external transaction id may be given. The
                    // external id is always absent here, so a non-empty token passes and an empty
                    // token fails the second check.
                    if (oldPurchaseToken != null) {
                        int hasOldPurchase;
                        if (TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null)) {
                            hasOldPurchase = 0;
                        } else {
                            hasOldPurchase = 1;
                        }
                        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && hasExternalTransactionId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        if (hasOldPurchase == 0 && !hasExternalTransactionId) {
                            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                        }
                        // ResultParams carries the subscription update: text holds the old
                        // purchase token and code the proration mode. Later steps read both back
                        // from flowParams.updateParams.
                        ResultParams resultParams = new ResultParams(0);
                        resultParams.text = oldPurchaseToken;
                        // proration mode for the subscription change
                        resultParams.code = 3;
                        updateParamsBuilder = new UpdateParamsBuilder(0);
                        updateParamsBuilder.oldPurchaseToken = resultParams.text;
                        updateParamsBuilder.prorationMode = resultParams.code;
                    }
                    // Exactly one SKU goes into the list, so the multi-SKU type and package checks
                    // below only matter if more entries are added.
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.add(skuDetails);
                    boolean hasSkuDetails = !skuDetailsList.isEmpty();
                    if (!hasSkuDetails) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    if (!hasSkuDetails) {
                        throw null;
                    }
                    // A null entry would fail later when its type or JSON is read, so it is
                    // refused here with a clear message.
                    if (skuDetailsList.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    // Mixed lists are allowed only when play_pass_subs is involved on either side.
                    // Otherwise every entry must share the first entry's type and package name.
                    if (skuDetailsList.size() > 1) {
                        SkuDetails firstDetails = (SkuDetails) skuDetailsList.get(0);
                        String firstType = firstDetails.getType();
                        int size = skuDetailsList.size();
                        for (int index = 0; index < size; index++) {
                            SkuDetails otherDetails = (SkuDetails) skuDetailsList.get(index);
                            if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                    && !firstType.equals(otherDetails.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackage = firstDetails.json.optString("packageName");
                        int size2 = skuDetailsList.size();
                        for (int index = 0; index < size2; index++) {
                            SkuDetails otherDetails = (SkuDetails) skuDetailsList.get(index);
                            if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                    && !firstPackage.equals(otherDetails.json.optString("packageName"))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    FlowParams flowParams = new FlowParams(0);
                    // hasSkuPackageName later decides whether extra params are required and
                    // whether request type 15 can be chosen.
                    flowParams.hasSkuPackageName = hasSkuDetails && !((SkuDetails) skuDetailsList.get(0)).json.optString("packageName").isEmpty();
                    flowParams.accountId = null;
                    flowParams.profileId = null;
                    flowParams.updateParams = updateParamsBuilder.build();
                    // The flow keeps its own copy of the SKU list, so later changes to
                    // skuDetailsList do not reach it.
                    flowParams.skuDetailsList = new ArrayList<>(skuDetailsList);
                    flowParams.offerPersonalized = false;
                    FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                    flowParams.productDetailsList = FixedArrayList.EMPTY;
                    // A null static connection makes the click do nothing and report no result.
                    BillingConnection billingConnection = PurchaseManager.billingConnection;
                    if (billingConnection != null) {
                        // A client that is not ready reports SERVICE_DISCONNECTED and sends no
                        // request.
                        if (!billingConnection.isReady()) {
                            billingConnection.notifyResult(BillingResults.SERVICE_DISCONNECTED);
                        } else {
                            ArrayList selectedSkus = new ArrayList<>();
                            selectedSkus.addAll((ArrayList) flowParams.skuDetailsList);
                            FixedList productDetailsList = (FixedList) flowParams.productDetailsList;
                            Iterator skuIterator = selectedSkus.iterator();
                            // The list is non-empty at this point, so the first entry exists. It
                            // supplies the sku id and type passed to the buy request.
                            SkuDetails firstSkuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator productIterator = productDetailsList.iterator();
                            TypeGuards.requireType(productIterator.hasNext() ? productIterator.next() : null);
                            String sku = firstSkuDetails.getSku();
                            String skuType = firstSkuDetails.getType();
                            // The capability checks run in order and the first one that fails
                            // reports its own result and stops. Only the type "subs" needs
                            // subscription support.
                            if (skuType.equals("subs") && !billingConnection.subscriptionsSupported) {
                                BillingLogger.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                                billingConnection.notifyResult(BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED);
                            } else if ((flowParams.accountId == null && flowParams.profileId == null
                                    && ((ResultParams) flowParams.updateParams).code == 0 && !flowParams.hasSkuPackageName
                                    && !flowParams.offerPersonalized ? 0 : 1) != 0
                                    && !billingConnection.extraParamsSupported) {
                                BillingLogger.logWarning("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                billingConnection.notifyResult(BillingResults.EXTRA_PARAMS_NOT_SUPPORTED);
                            } else if (selectedSkus.size() > 1 && !billingConnection.multiItemSupported) {
                                BillingLogger.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingConnection.notifyResult(BillingResults.MULTI_ITEM_NOT_SUPPORTED);
                            } else if (!productDetailsList.isEmpty() && !billingConnection.productDetailsSupported) {
                                BillingLogger.logWarning("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                billingConnection.notifyResult(BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED);
                            } else {
                                boolean extraParamsSupported = billingConnection.extraParamsSupported;
                                Handler handler = billingConnection.handler;
                                Activity hostActivity = purchaseManager.activity;
                                Future future;
                                // Clients with extra-params support get a full bundle and
                                // BuyIntentTask. Others get LegacyBuyIntentTask with only sku and
                                // type, so proration and the old token are not sent.
                                if (extraParamsSupported) {
                                    boolean buyIntentV9Supported = billingConnection.buyIntentV9Supported;
                                    boolean pendingPurchasesEnabled = billingConnection.pendingPurchasesEnabled;
                                    boolean alternativeBillingEnabled = billingConnection.alternativeBillingEnabled;
                                    int logLevel = BillingLogger.LEVEL;
                                    Bundle bundle = new Bundle();
                                    // The library version is always present, so the bundle is
                                    // never empty.
                                    bundle.putString("playBillingLibraryVersion", billingConnection.libraryVersion);
                                    Object updateParams;
                                    Object updateParamsRef = updateParams = flowParams.updateParams;
                                    // Proration mode 0 means unset and is left out of the bundle.
                                    if (((ResultParams) updateParams).code != 0) {
                                        bundle.putInt("prorationMode", ((ResultParams) updateParamsRef).code);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.getAccountId())) {
                                        bundle.putString("accountId", flowParams.getAccountId());
                                    }
                                    if (!TextUtils.isEmpty(flowParams.profileId)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.profileId);
                                    }
                                    if (flowParams.offerPersonalized) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(((ResultParams) flowParams.updateParams).text)) {
                                        bundle.putString("oldSkuPurchaseToken", ((ResultParams) flowParams.updateParams).text);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // Pending purchases are flagged only when the client supports
                                    // buy intent v9 and has them enabled.
                                    if (buyIntentV9Supported && pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBillingEnabled) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    List productList;
                                    if (!selectedSkus.isEmpty()) {
                                        // The offer-token, offer-id, offer-type and docid lists
                                        // get one entry per SKU, even an empty one, so they stay
                                        // index-aligned with selectedSkus. Each list is sent only
                                        // if at least one entry is non-empty. skuDetailsTokens
                                        // holds only the non-empty tokens.
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocids = new ArrayList<>();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        int hasOfferType = 0;
                                        boolean hasSerializedDocid = false;
                                        for (SkuDetails item : (ArrayList<SkuDetails>) selectedSkus) {
                                            boolean empty = item.json.optString("skuDetailsToken").isEmpty();
                                            JSONObject itemJson = item.json;
                                            if (!empty) {
                                                skuDetailsTokens.add(itemJson.optString("skuDetailsToken"));
                                            }
                                            String offerIdToken = itemJson.optString("offerIdToken");
                                            // Falls back to the alternate key when offerIdToken is
                                            // absent or empty. optString returns an empty string
                                            // for a missing key.
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = itemJson.optString("offer_id_token");
                                            }
                                            String offerId = itemJson.optString("offer_id");
                                            int offerType = itemJson.optInt("offer_type");
                                            String serializedDocid = itemJson.optString("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            // An offer type of 0 counts as unset, so the type list
                                            // is sent only if some SKU has a non-zero type.
                                            hasOfferType |= offerType != 0 ? 1 : 0;
                                            hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                            serializedDocids.add(serializedDocid);
                                        }
                                        productList = productDetailsList;
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdToken) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType != 0) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocid) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                        }
                                        // The first SKU goes as the main sku argument. The rest go
                                        // as additionalSkus with types in the same order, so 3
                                        // SKUs give 2 entries in each list.
                                        if (selectedSkus.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(selectedSkus.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(selectedSkus.size() - 1);
                                            for (int index = 1; index < selectedSkus.size(); index++) {
                                                additionalSkus.add(((SkuDetails) selectedSkus.get(index)).getSku());
                                                additionalSkuTypes.add(((SkuDetails) selectedSkus.get(index)).getType());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        productList = productDetailsList;
                                        ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        if (productList.size() > 0) {
                                            TypeGuards.requireType(productList.get(0));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!detailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // A bundle carrying offer id tokens is refused when the client
                                    // cannot handle them. This returns before any request is sent.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingConnection.offerIdTokenSupported) {
                                        billingConnection.notifyResult(BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED);
                                        return;
                                    }
                                    JSONObject skuJson = firstSkuDetails.json;
                                    int hasPackageName;
                                    // hasPackageName feeds the request type choice below.
                                    if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                                        bundle.putString("skuPackageName", skuJson.optString("packageName"));
                                        hasPackageName = 1;
                                    } else {
                                        hasPackageName = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // Proxy details come from the intent that launched the host
                                    // activity. A proxy package that is not installed records
                                    // "package not found" instead of failing the purchase.
                                    Intent intent = hostActivity.getIntent();
                                    if (intent == null) {
                                        BillingLogger.logWarning("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    billingConnection.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The request type is the highest the client supports: 17 with
                                    // product details, 15 with a package name, else 9, else 6.
                                    // Example: v15 supported but no package name, with v9
                                    // supported, gives 9.
                                    int requestType = billingConnection.productDetailsSupported && !productList.isEmpty() ? 17
                                            : billingConnection.buyIntentV15Supported && hasPackageName != 0 ? 15
                                            : billingConnection.buyIntentV9Supported ? 9 : 6;
                                    // The task runs on the connection's executor with a 5000 ms
                                    // limit. Results are posted through the connection's handler.
                                    future = billingConnection.executeAsync(
                                            new BuyIntentTask(billingConnection, requestType, sku, skuType, flowParams, bundle), 5000L, null, handler);
                                } else {
                                    future = billingConnection.executeAsync(
                                            new LegacyBuyIntentTask(billingConnection, sku, skuType, 0), 5000L, null, handler);
                                }
                                try {
                                    // onClick runs on the main thread, so this blocks the UI for
                                    // up to 5000 ms while it waits for the buy intent.
                                    Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = BillingLogger.getResponseCode(result, "BillingClient");
                                    String debugMessage = BillingLogger.getDebugMessage(result, "BillingClient");
                                    // A non-zero response code is reported together with the
                                    // service's debug message, and no purchase screen opens.
                                    if (responseCode != 0) {
                                        BillingLogger.logWarning("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        ResultParams errorResult = ResultParams.newBuilder();
                                        errorResult.code = responseCode;
                                        errorResult.text = debugMessage;
                                        billingConnection.notifyResult(errorResult.build());
                                        return;
                                    }
                                    Activity launchActivity;
                                    // The PendingIntent returned under BUY_INTENT is passed to
                                    // ProxyBillingActivity, which is started from the host
                                    // activity.
                                    Intent buyIntent = new Intent(launchActivity = hostActivity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT",
                                            (PendingIntent) result.getParcelable("BUY_INTENT"));
                                    launchActivity.startActivity(buyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    BillingLogger.logError("BillingClient",
                                            "Time out while launching billing flow. Try to reconnect", e);
                                    billingConnection.notifyResult(BillingResults.SERVICE_TIMEOUT);
                                    return;
                                } catch (Exception e) {
                                    BillingLogger.logError("BillingClient",
                                            "Exception while launching billing flow. Try to reconnect", e);
                                    billingConnection.notifyResult(BillingResults.SERVICE_DISCONNECTED);
                                    return;
                                }
                                ResultParams okResult = BillingResults.OK;
                            }
                        }
                    }
                }
                return;
            // Any other position is the retry action. It shows the spinner and reloads products
            // using the application context.
            default:
                int i6 = SubscribeIntroduceActivity.DEFAULT_VALUE;
                RuntimeChecks.checkNotNullParameter(activity, "this$0");
                SubscribeIntroduceBinding subscribeIntroduceBinding13 = activity.binding;
                if (subscribeIntroduceBinding13 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ContentLoadingProgressBar) subscribeIntroduceBinding13.loadingProgress).setVisibility(0);
                Context applicationContext = activity.getApplicationContext();
                RuntimeChecks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                activity.loadProducts(ActivityUtils.forContext(applicationContext));
                return;
        }
    }
}
