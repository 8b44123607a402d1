/*
 * Function object with two jobs chosen by kind. Kinds 0 and 1 take a Boolean saying whether an
 * interstitial was shown and close DailyInputActivity with that flag in the result. Any other kind
 * handles a back press. On back, an expanded bottom sheet is only collapsed; otherwise a cancel
 * event is reported and an interstitial is requested with a new kind-1 instance as its callback,
 * so closing goes through finishWithAd once that instance is invoked.
 */
package app.bookkeeping.daily;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import app.bill.CategoryStore;
import app.util.AppHelpers;

import com.hg.moneymanager.budgetapp.databinding.ActivityDailyInputBinding;

import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DailyInputCallback extends Lambda implements Function1 {
    /**
     * 0 and 1 expect a Boolean in invoke; any other value expects an OnBackPressedCallback.
     */
    public final int kind;
    public final DailyInputActivity activity;

    public DailyInputCallback(DailyInputActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both kinds run identical steps. The new-entry counter is bumped when no interstitial was
     * pending or when one was actually shown, and only if the activity has no intent item.
     * Example: pending true with showedAd false skips the bump, while pending false counts
     * whatever showedAd is.
     */
    public final void finishWithAd(boolean showedAd) {
        int kind = this.kind;
        DailyInputActivity owner = this.activity;
        Intent intent;
        switch (kind) {
            case 0:
                boolean pending = owner.interstitialPending;
                if ((!pending || showedAd && pending) && !owner.hasIntentItem) {
                    CategoryStore.incrementNewTimes();
                }
                intent = new Intent();
                intent.putExtra("showedAd", showedAd);
                // The result code is always RESULT_CANCELED; only the showedAd extra carries the
                // outcome.
                owner.setResult(Activity.RESULT_CANCELED, intent);
                // finishAfterTransition lets any shared-element exit transition run before the
                // activity closes.
                owner.finishAfterTransition();
                break;
            default:
                boolean adPending = owner.interstitialPending;
                if ((!adPending || showedAd && adPending) && !owner.hasIntentItem) {
                    CategoryStore.incrementNewTimes();
                }
                intent = new Intent();
                intent.putExtra("showedAd", showedAd);
                owner.setResult(Activity.RESULT_CANCELED, intent);
                owner.finishAfterTransition();
                break;
        }
    }

    @Override
    public final Object invoke(Object addCallback) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // For these kinds the cast throws ClassCastException if anything other than a
                // Boolean is passed.
                this.finishWithAd((Boolean) addCallback);
                return unit;

            case 1:
                this.finishWithAd((Boolean) addCallback);
                return unit;

            default:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) addCallback, "$this$addCallback");
                DailyInputActivity dailyInputActivity = this.activity;
                ActivityDailyInputBinding activityDailyInputBinding = dailyInputActivity.binding;
                if (activityDailyInputBinding != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(activityDailyInputBinding.bottomSheet);
                    Intrinsics.checkNotNullExpressionValue(behavior, "from(binding.bottomSheet)");
                    // 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. The first back press on an
                    // open sheet only collapses it and keeps the activity open.
                    if (behavior.getState() == 3) {
                        behavior.setState(4);
                    } else {
                        Context applicationContext = dailyInputActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppHelpers.reportEvent(applicationContext, "UM_KEY_ADD_CANCEL", MapsKt.emptyMap());
                        // The kind-1 instance routes the ad result into finishWithAd, which closes
                        // the activity.
                        AppHelpers.showInterstitialAd(dailyInputActivity, "记账完成", new DailyInputCallback(dailyInputActivity, 1));
                    }
                    return unit;
                }
                // Reached only when binding was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
