/*
 * One-argument callback passed to the interstitial-ad helper, dispatching on action. Actions 0 to
 * 2 treat the argument as a Boolean and hand it to onConfirm, which ignores it and closes the
 * detail screen, posting a delete notice first for action 2. Any other action treats the argument
 * as a Throwable and, when it is null, posts ItemDetailUpdateTask action 1, which shows another
 * interstitial ad that ends in action 2.
 */
package app.bookkeeping.daily;

import com.torrenix.ui.daily.ItemDetailActivity;

import app.ads.TaskQueues;
import kotlin.jvm.internal.Intrinsics;
import events.Analytics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemDetailResultHandler extends Lambda implements Function1 {
  public final int action;
  public final ItemDetailActivity activity;

  public ItemDetailResultHandler(ItemDetailActivity itemDetailActivity, int i) {
    super(1);
    this.action = i;
    this.activity = itemDetailActivity;
  }

  @Override
  public final Object invoke(Object objE) {
    Unit unitResult = Unit.INSTANCE;
    int i = this.action;
    ItemDetailActivity itemDetailActivity = this.activity;
    switch (i) {
      case 0:
        // Unboxing to boolean means a null argument throws NullPointerException before onConfirm
        // runs.
        onConfirm((Boolean) objE);
        return unitResult;
      case 1:
        onConfirm((Boolean) objE);
        return unitResult;
      case 2:
        onConfirm((Boolean) objE);
        return unitResult;
      default:
        // A non-null Throwable skips the post, so nothing further happens.
        if (((Throwable) objE) == null) {
          TaskQueues.execute(TaskQueues.createMainQueue(), new ItemDetailUpdateTask(itemDetailActivity, 1));
        }
        return unitResult;
    }
  }

  /**
   * Actions 0 and 1 only close the screen. Other values first post a delete notice with the shown
   * bill, and then close.
   */
  public final void onConfirm(boolean z) {
    int i = this.action;
    ItemDetailActivity itemDetailActivity = this.activity;
    switch (i) {
      case 0:
        itemDetailActivity.finishAfterTransition();
        break;
      case 1:
        itemDetailActivity.finishAfterTransition();
        break;
      default:
        Analytics analyticsC = Analytics.shared;
        Object objS = itemDetailActivity.item;
        analyticsC.post("DeleteDailyItemNotification", MapsKt.mapOf(new Pair("item", objS)));
        itemDetailActivity.finishAfterTransition();
        break;
    }
  }
}
