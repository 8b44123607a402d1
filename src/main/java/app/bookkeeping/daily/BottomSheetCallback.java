/*
 * Bottom sheet listener whose behaviour is chosen by an integer kind. Kind 0 treats the target as
 * a DailyInputActivity and removes focus from its remark input once the sheet reaches state 3
 * (STATE_EXPANDED). Any other kind ignores every state change.
 */
package app.bookkeeping.daily;

import android.view.View;

import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.hg.moneymanager.budgetapp.databinding.ActivityDailyInputBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Selects the behaviour; only 0 does anything.
     */
    public final int i;
    public final Object target;

    public BottomSheetCallback(int i, Object obj) {
        this.i = i;
        this.target = obj;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {

    }

    @Override
    public final void onStateChanged(View sheet, int state) {

        switch (this.i) {
            case 0:
                // 3 is BottomSheetBehavior.STATE_EXPANDED. Collapsing, dragging and the other
                // states leave focus where it is.
                if (state == 3) {
                    ActivityDailyInputBinding activityDailyInputBinding = ((DailyInputActivity) this.target).binding;
                    if (activityDailyInputBinding != null) {
                        activityDailyInputBinding.inputRemark.clearFocus();
                        return;
                    } else {
                        // The activity's binding was never assigned, so the callback throws
                        // instead of touching the view.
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
