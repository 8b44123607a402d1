/*
 * Click handler for the daily screen's backup notice, with its behavior chosen by action. Action 0
 * starts the app's own backup screen through an implicit intent limited to this package and
 * reports a click event; any other action hides the notice container, saves the current time in
 * seconds as the last backup time in the main preferences, and reports a close event.
 */
package app.bookkeeping.daily;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrenix.ui.daily.DailyFragment;
import com.hg.moneymanager.budgetapp.databinding.FragmentDailyBinding;

import app.bill.CategoryStore;
import app.util.AppHelpers;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DailyBackupClickListener implements View.OnClickListener {
  public final int action;
  public final DailyFragment fragment;

  public DailyBackupClickListener(DailyFragment dailyFragment, int i) {
    this.action = i;
    this.fragment = dailyFragment;
  }

  @Override
  public void onClick(View view) {
    int i = this.action;
    DailyFragment dailyFragment = this.fragment;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(dailyFragment, "this$0");
        Intent intent = new Intent("android.intent.action.backup");
        // setPackage limits resolution to this app, so another app's handler of the same action is
        // never chosen.
        intent.setPackage(view.getContext().getPackageName());
        Context host = dailyFragment.getContext();
        // A detached fragment has no context, so the click throws before starting anything or
        // reporting the event.
        if (host != null) {
          ContextCompat.startActivity(host, intent, null);
          Context context = view.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "it.context");
          AppHelpers.reportEvent(context, "UM_KEY_CLICKED_BACKUP_NOTIFY", MapsKt.emptyMap());
        } else {
          throw new IllegalStateException("Fragment " + dailyFragment + " not attached to Activity");
        }
        break;
      default:
        Intrinsics.checkNotNullParameter(dailyFragment, "this$0");
        FragmentDailyBinding dailyBindingA = dailyFragment.binding;
        if (dailyBindingA == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        dailyBindingA.notifyBackupContainer.setVisibility(View.GONE);
        // Stored in whole seconds: for example 90500 ms is saved as 90. apply writes the
        // preference in the background instead of blocking the click.
        CategoryStore.getMainPrefs().edit().putLong("lastBackupTimeInSeconds", System.currentTimeMillis() / 1000).apply();
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "it.context");
        AppHelpers.reportEvent(context2, "UM_KEY_CLICKED_BACKUP_NOTIFY_CLOSED", MapsKt.emptyMap());
        break;
    }
  }
}
