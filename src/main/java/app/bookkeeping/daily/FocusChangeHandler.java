/*
 * Focus listener chosen by an integer kind. Kind 0 collapses the DailyInputActivity bottom sheet
 * whenever the watched view gains focus; every other kind ignores focus changes.
 */
package app.bookkeeping.daily;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hg.moneymanager.budgetapp.databinding.ActivityDailyInputBinding;

import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int type;
    public final Object target;

    public FocusChangeHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }


    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0:
                DailyInputActivity dailyInputActivity = (DailyInputActivity) this.target;
                Intrinsics.checkNotNullParameter(dailyInputActivity, "this$0");
                // Losing focus leaves the sheet alone; only gaining focus collapses it.
                if (z) {
                    ActivityDailyInputBinding activityDailyInputBinding = dailyInputActivity.binding;
                    if (activityDailyInputBinding != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(activityDailyInputBinding.bottomSheet);
                        Intrinsics.checkNotNullExpressionValue(behavior, "from(binding.bottomSheet)");
                        // 4 is STATE_COLLAPSED; setState is skipped when the sheet is already
                        // collapsed.
                        if (behavior.getState() != 4) {
                            behavior.setState(4);
                        }
                    } else {
                        // Throws if focus arrives before the activity's binding is assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                return;
        }
    }


}
