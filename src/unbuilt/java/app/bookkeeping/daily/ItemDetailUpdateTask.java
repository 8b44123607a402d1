package app.bookkeeping.daily;

import com.torrenix.ui.daily.ItemDetailActivity;

import app.bill.Bill;
import app.measurement.z3_2;
import notification.Analytics;

/**
 * Action 0 broadcasts the updated bill and then refreshes the views; other values show the edit
 * prompt with ItemDetailResultHandler action 2.
 */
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
        z3_2.D(itemDetailActivity, "this$0");
        Analytics analyticsC = Analytics.instance;
        Bill bill = itemDetailActivity.item;
        // Throws if item was never set, so the broadcast never carries a missing bill.
        if (bill == null) {
          z3_2.x0("item");
          throw null;
        }
        analyticsC.post("UpdateDailyItemNotification", z3_2.g0(new jf.f_2("item", bill)));
        itemDetailActivity.refreshViews();
        break;
      default:
        z3_2.D(itemDetailActivity, "this$0");
        com.bumptech.glide.d_2.L0(itemDetailActivity, "编辑账单", new ItemDetailResultHandler(itemDetailActivity, 2));
        break;
    }
  }
}
