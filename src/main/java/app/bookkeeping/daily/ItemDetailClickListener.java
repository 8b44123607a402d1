/*
 * Click handler on the bill detail screen, with behavior chosen by action. Action 0 shows an
 * interstitial ad, passing ItemDetailResultHandler action 1, which closes the screen when invoked.
 * Any other action reports an edit event and launches DailyInputActivity with the shown bill under
 * the "item" extra through launcher4Update.
 */
package app.bookkeeping.daily;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torrenix.ui.daily.DailyInputActivity;
import com.torrenix.ui.daily.ItemDetailActivity;

import app.bill.Bill;
import app.util.AppHelpers;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDetailClickListener implements View.OnClickListener {
  public final int action;
  public final ItemDetailActivity activity;

  public ItemDetailClickListener(ItemDetailActivity itemDetailActivity, int i) {
    this.action = i;
    this.activity = itemDetailActivity;
  }

  @Override
  public void onClick(View view) {
    int i = this.action;
    ItemDetailActivity itemDetailActivity = this.activity;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(itemDetailActivity, "this$0");
        AppHelpers.showInterstitialAd(itemDetailActivity, "编辑账单", new ItemDetailResultHandler(itemDetailActivity, 1));
        break;
      default:
        Intrinsics.checkNotNullParameter(itemDetailActivity, "this$0");
        Context applicationContext = itemDetailActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        AppHelpers.reportEvent(applicationContext, "UM_KEY_EDIT_ITEM_DETAIL", MapsKt.emptyMap());
        Intent intent = new Intent(view.getContext(), (Class<?>) DailyInputActivity.class);
        Bill bill = itemDetailActivity.item;
        // The item must be set before the click, or the click throws.
        if (bill == null) {
          Intrinsics.throwUninitializedPropertyAccessException("item");
          throw null;
        }
        // The Bill is passed through the Parcelable or Serializable overload of putExtra, so it
        // must implement one of them.
        intent.putExtra("item", bill);
        ActivityResultLauncher<Intent> launcher = itemDetailActivity.launcher4Update;
        if (launcher == null) {
          Intrinsics.throwUninitializedPropertyAccessException("launcher4Update");
          throw null;
        }
        launcher.launch(intent);
        break;
    }
  }
}
