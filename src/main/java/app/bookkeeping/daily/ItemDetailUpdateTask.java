/*
 * Runnable posted to the detail screen's main queue. Action 0 posts "UpdateDailyItemNotification"
 * carrying the current bill and then redraws the screen. Any other action shows an interstitial ad
 * whose callback, ItemDetailResultHandler action 2, posts a delete notice and closes the screen.
 */
package app.bookkeeping.daily;

import com.torrenix.ui.daily.ItemDetailActivity;

import app.bill.Bill;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;
import events.Analytics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ItemDetailUpdateTask implements Runnable {
  public final int action;
  public final ItemDetailActivity activity;

  public ItemDetailUpdateTask(ItemDetailActivity itemDetailActivity, int i) {
    this.action = i;
    this.activity = itemDetailActivity;
  }

  @Override
  public final void run() {
    int i = this.action;
    ItemDetailActivity itemDetailActivity = this.activity;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(itemDetailActivity, "this$0");
        Analytics analyticsC = Analytics.shared;
        Bill bill = itemDetailActivity.item;
        if (bill == null) {
          Intrinsics.throwUninitializedPropertyAccessException("item");
          throw null;
        }
        // The item was just replaced by ItemDetailResultCallback, so the notice carries the edited
        // bill.
        analyticsC.post("UpdateDailyItemNotification", MapsKt.mapOf(new Pair("item", bill)));
        itemDetailActivity.refreshViews();
        break;
      default:
        Intrinsics.checkNotNullParameter(itemDetailActivity, "this$0");
        AppHelpers.showInterstitialAd(itemDetailActivity, "编辑账单", new ItemDetailResultHandler(itemDetailActivity, 2));
        break;
    }
  }
}
