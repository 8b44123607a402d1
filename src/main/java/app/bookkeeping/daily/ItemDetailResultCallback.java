/*
 * Handles the result of an edit launched from the detail screen. Only result code 0 with data is
 * used: if the intent carries a bill, it replaces the activity's item and ItemDetailUpdateTask
 * action 0 is posted to the main queue to announce the update and refresh the views.
 */
package app.bookkeeping.daily;

import android.content.Intent;

import com.torrenix.ui.daily.ItemDetailActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bill.Bill;
import app.util.AppHelpers;
import app.ads.TaskQueues;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDetailResultCallback implements ActivityResultCallback<ActivityResult> {
  public final ItemDetailActivity activity;

  public ItemDetailResultCallback(ItemDetailActivity itemDetailActivity) {
    this.activity = itemDetailActivity;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    int i = result.getResultCode();
    Intent intent = result.getData();
    if (i == 0 && intent != null) {
      Bill bill = AppHelpers.getItemExtra(intent);
      // Without a bill in the extras the screen is left unchanged.
      if (bill == null) {
        return;
      }
      ItemDetailActivity detailActivity = this.activity;
      detailActivity.item = bill;
      TaskQueues.execute(TaskQueues.createMainQueue(), new ItemDetailUpdateTask(detailActivity, 0));
      return;
    }
  }
}
