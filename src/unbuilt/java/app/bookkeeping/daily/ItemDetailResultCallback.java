package app.bookkeeping.daily;

import android.content.Intent;

import com.torrenix.ui.daily.ItemDetailActivity;

import app.bill.Bill;
import app.ads.TaskQueues;
import app.measurement.z3_2;

/**
 * Receives the editor's result. Only result code 0 with data replaces the shown bill.
 */
public final class ItemDetailResultCallback implements androidx.activity.result.c_2 {
  public final ItemDetailActivity activity;

  public ItemDetailResultCallback(ItemDetailActivity itemDetailActivity) {
    this.activity = itemDetailActivity;
  }

  @Override
  public final void g(Object obj) {
    androidx.activity.result.b_2 result = (androidx.activity.result.b_2) obj;
    z3_2.D(result, "result");
    int i = result.a;
    Intent intent = result.b;
    if (i == 0 && intent != null) {
      Bill bill = (Bill) uf.f_2.S(intent);
      // A result without a Bill in the intent leaves the current item unchanged.
      if (bill == null) {
        return;
      }
      ItemDetailActivity detailActivity = this.activity;
      detailActivity.item = bill;
      // The update runs as a later main-queue task, so item is set before the broadcast reads it.
      TaskQueues.execute(TaskQueues.createMainQueue(), new ItemDetailUpdateTask(detailActivity, 0));
      return;
    }
  }
}
