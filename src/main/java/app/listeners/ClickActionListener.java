package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.torrenix.MainActivity;
import com.torrenix.ui.daily.CategoryViewHolder;
import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import app.util.AppHelpers;

import app.ads.TaskQueues;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose type selects the action; v must be the object the chosen case casts it to.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object v;

    public ClickActionListener(int i, Object target) {
        this.type = i;
        this.v = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Map flagKeys = MapsKt.emptyMap();
        int i = this.type;
        Object target = this.v;
        switch (i) {
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                int addDefault = MainActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Clicks are disabled until the delayed runnable runs, blocking a second
                // launch within 1000 ms.
                view.setClickable(false);
                Context applicationContext = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                AppHelpers.reportEvent(applicationContext, "UM_KEY_CLICKED_ADD", flagKeys);
                Intent intent = new Intent(view.getContext(), DailyInputActivity.class);
                ActivityResultLauncher<Intent> launcher = mainActivity.activityResultLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                    TaskQueues.executeDelayed(TaskQueues.createMainQueue(), 1000, () -> view.setClickable(true));
                    return;
                }
                // The launcher must be set before this listener can be clicked; otherwise an
                // uninitialized-property error is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("launcher4SaveItem");
                throw null;
            case 7:
                CategoryViewHolder.handleClick((CategoryViewHolder) target, view);
                return;
            case 8:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                int behaviorDefault = DailyInputActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$behavior");
                // State 3 toggles to 4 and any other state goes to 3, so a dragging sheet also
                // expands.
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                    return;
                } else {
                    bottomSheetBehavior.setState(3);
                    return;
                }
            case 9:
                Function1 callback = (Function1) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            default:
                return;
        }
    }
}
