package app.bookkeeping.daily;

import android.view.View;

import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding.ActivityDailyInputBinding;
import app.sheet.SheetCallback;
import app.sheet.SheetDialog;
import app.sheet.SheetDialogFragment;

import app.measurement.z3_2;

/**
 * i picks the target type: 0 needs DailyInputActivity, 1 needs SheetDialog, any other value needs
 * SheetDialogFragment.
 */
public final class BottomSheetCallback extends SheetCallback {

    public final int i;
    public final Object target;

    public BottomSheetCallback(int i, Object obj) {
        this.i = i;
        this.target = obj;
    }

    @Override
    public final void onLayout(View view) {

    }

    @Override
    public final void onStateChanged(View sheet, int state) {

        switch (this.i) {
            case 0:
                // When the sheet expands (state 3), the remark field gives up focus.
                if (state == 3) {
                    ActivityDailyInputBinding activityDailyInputBinding = ((DailyInputActivity) this.target).binding;
                    if (activityDailyInputBinding != null) {
                        ((TextInputEditText) activityDailyInputBinding.remarkInput).clearFocus();
                        return;
                    } else {
                        z3_2.x0("binding");
                        throw null;
                    }
                }
                return;

            case 1:
                // State 5 is hidden; a hidden sheet closes its dialog.
                if (state == 5) {
                    ((SheetDialog) this.target).cancel();
                    return;
                }
                return;
            default:
                if (state == 5) {

                    androidx.fragment.app.q_2 dialogFragment = (SheetDialogFragment) this.target;
                    int defaultValue = SheetDialogFragment.DEFAULT_VALUE;

                    // Closes the fragment when the sheet is hidden.
                    dialogFragment.h0(false, false);
                }
        }


    }


}
