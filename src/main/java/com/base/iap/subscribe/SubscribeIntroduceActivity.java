/*
 * Runs the subscription screen. onCreate reads the plan ids and source from the intent, builds a
 * PurchaseManager around this activity and fills the list of five VIP features. It then puts
 * placeholder price cards up and starts the details query on the manager's work queue.
 * onSkuDetailsLoaded later either fills the cards or shows the retry state. onPurchaseResult turns
 * each purchase outcome into the VIP flag, an analytics event and a PurchaseCallback call.
 * productIds is the shared key: an id's position in it is the index of its price card, both when
 * the placeholders are set and when the details arrive.
 */
package com.base.iap.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.base.ui.recyleview.ViewHolderFactory;
import com.hg.moneymanager.budgetapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.TaskQueues;
import app.layout.ChartInput;
import app.subscribe.PlanClickListener;
import app.subscribe.PlanItem;
import app.subscribe.PurchaseCallback;
import app.subscribe.PurchaseStateMap;
import app.subscribe.SubscribeItem;
import billing.DelayedCallback;
import billing.PurchaseManager;
import billing.ResultCode;
import billing.SubscribeView;
import binding.SubscribeIntroduceBinding;
import events.Analytics;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import utils.ActivityUtils;

/**
 * The subscription screen, opened by the intent action android.intent.action.subscribe.introduce
 * with the extras productId (the plans' ids), productType ("subs") and source (where it was opened
 * from): the VIP features, the plans with the prices the billing client gives, buy and restore.
 */
public final class SubscribeIntroduceActivity extends AppCompatActivity implements SubscribeView {
    public SubscribeIntroduceBinding binding;
    public SkuDetails selectedSkuDetails;
    /**
     * When set, onSkuDetailsLoaded marks the card whose SKU this purchase contains as the current
     * plan.
     */
    public Purchase lastPurchase;
    public PurchaseManager iapFetcher;
    /**
     * Plan ids in card order: index 0 is the first price card, 1 the second and 2 the third.
     */
    public ArrayList<String> productIds;
    public String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscribeIntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // The intent must carry this extra; with no productId the toArray call below has a null
        // list to work on.
        productIds = intent.getStringArrayListExtra("productId");
        source = intent.getStringExtra("source");
        iapFetcher = new PurchaseManager(productIds.toArray(new String[0]), intent.getStringExtra("productType"), this);
        iapFetcher.activity = this;

        SubscribeItem skills = new SubscribeItem(null);
        // Registers SkillViewHolder under view type 1 in the factory the list's adapter builds its
        // holders from.
        skills.viewHolderFactory = new ViewHolderFactory(0).register(SkillViewHolder.class, 1);
        skills.items.add(skill(R.string.iap_skill_no_ad, R.string.iap_skill_no_ad_desc));
        skills.items.add(skill(R.string.iap_skill_category_color, R.string.iap_skill_category_color_desc));
        skills.items.add(skill(R.string.iap_skill_chart_filter, R.string.iap_skill_chart_filter_desc));
        skills.items.add(skill(R.string.iap_skill_dark_mode, R.string.iap_skill_dark_mode_desc));
        skills.items.add(skill(R.string.iap_skill_search, R.string.iap_skill_search_desc));
        binding.skillList.setLayoutManager(new LinearLayoutManager(this));
        binding.skillList.setAdapter(skills);

        // Until the billing client gives the plans' details, each card shows its id and no price.
        ChartInput[] items = priceItems();
        // The loop reads productIds.get(i) for all three cards, so the intent needs at least three
        // ids.
        for (int i = 0; i < items.length; i++) {
            items[i].priceView.periodView.setText(productIds.get(i));
            items[i].priceView.firstPriceView.setText(R.string.iap_price_unknown);
            // Each card's listener number equals its index (0, 1, 2); the pay and retry buttons
            // below take 3 and 4.
            items[i].priceView.setOnClickListener(new PlanClickListener(this, i));
        }
        binding.payButton.setOnClickListener(new PlanClickListener(this, 3));
        binding.retryButton.setOnClickListener(new PlanClickListener(this, 4));
        // Restore reports through PurchaseCallback mode 0, the same mode onPurchaseResult uses for
        // a RESTORED result.
        binding.restoreButton.setOnClickListener(v -> iapFetcher.queryPurchases(true, new PurchaseCallback(this, 0)));
        // The spinner stays up until onSkuDetailsLoaded or showProductLoadFailed hides it.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        loadProducts(getApplicationContext());
    }

    /**
     * Packs one feature row into a PlanItem: index holds the title string, count the VIP icon
     * drawable and type the description string.
     */
    private static PlanItem skill(int name, int desc) {
        PlanItem item = new PlanItem();
        item.index = name;
        item.count = R.drawable.ic_vip;
        item.type = desc;
        return item;
    }

    private ChartInput[] priceItems() {
        // Index 0, 1 and 2 of this array are the card positions that productIds indexes match.
        return new ChartInput[]{binding.firstPriceItem, binding.secondPriceItem, binding.thirdPriceItem};
    }

    /** Connects the billing client on the work queue and queries the plans' details. */
    public final void loadProducts(Context context) {
        TaskQueues.execute(iapFetcher.workQueue, new DelayedCallback(iapFetcher, 4));
    }

    /** The plans' details from the billing client; none (null) means they could not be had. */
    public final void onSkuDetailsLoaded(List list) {
        binding.loadingProgress.setVisibility(View.GONE);
        // An empty list is handled like null: the spinner is already hidden, and the failure tip
        // and retry button appear.
        if (list == null || list.isEmpty()) {
            showProductLoadFailed();
            return;
        }
        binding.loadFailTips.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        ChartInput[] items = priceItems();
        for (Object object : list) {
            SkuDetails details = (SkuDetails) object;
            // Details are matched to cards by the id's position in productIds, not by their order
            // in the list. For example, with ids [a, b, c], details for c fill the third card even
            // if they come first.
            int index = productIds.indexOf(details.getSku());
            // An id that is not in productIds (-1) or sits past the third card is skipped.
            if (index < 0 || index >= items.length) {
                continue;
            }
            PriceView priceView = items[index].priceView;
            priceView.setSkuDetails(details);
            priceView.periodView.setText(details.getTitle());
            priceView.firstPriceView.setText(details.getPrice());
            priceView.originPriceView.setText(details.getOriginalPrice());
            priceView.setCurrent(lastPurchase != null && lastPurchase.getSkus().contains(details.getSku()));
        }
        // The click selects the first card as if the user had tapped it, even if its details did
        // not arrive and it still shows the placeholder.
        items[0].priceView.performClick();
    }

    public final void showProductLoadFailed() {
        binding.loadingProgress.setVisibility(View.GONE);
        binding.loadFailTips.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * SUCCESS (a bought plan) and RESTORED (a restored one) come after the purchase check passed:
     * the user becomes VIP. FAIL comes with no purchase.
     */
    public final void onPurchaseResult(ResultCode resultCode, int code, Purchase purchase, Map payload) {
        // The table turns the ResultCode ordinal into a case number. Cases 1 and 2 are the two
        // passing outcomes; any other number goes to the failure branch.
        switch (PurchaseStateMap.$SwitchMap$billing$PurchaseState[resultCode.ordinal()]) {
            case 1:
            case 2:
                ActivityUtils.setVip(this, true);
                // The VIP flag and the analytics event are both set before the callback runs.
                Analytics.shared.post("PAYNOTIFICATION", MapsKt.mapOf(new Pair("paySuccess", true)));
                // RESTORED uses mode 0, like the restore button; SUCCESS uses mode 1.
                new PurchaseCallback(this, resultCode == ResultCode.RESTORED ? 0 : 1).invoke(true, code, purchase, payload);
                return;
            default:
                // A failure always uses mode 1, with ok false and no purchase, whatever resultCode
                // it came from.
                new PurchaseCallback(this, 1).invoke(false, code, null, payload);
        }
    }

    public final void onRestoreSuccess() {
        Toast.makeText(this, R.string.iap_restore_success_tips, Toast.LENGTH_LONG).show();
        // Shows the toast first, then closes the screen.
        finish();
    }
}
