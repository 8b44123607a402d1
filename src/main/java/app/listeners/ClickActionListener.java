/*
 * Routes view clicks to one of ten behaviours, chosen by the int passed at construction, with the
 * second constructor argument as the object that behaviour acts on. Each numbered branch casts
 * that object to its own class on every click, so a mismatched pair fails with ClassCastException
 * only when tapped. Some branches act directly: they record a declined rating, open the daily
 * input screen, deliver a chosen date range, show the color picker, toggle a bottom sheet or
 * invoke a Kotlin function. Others forward the click to a static handler on a view holder class.
 * Any other type value makes onClick do nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.bill.Category;
import app.category.CategoryColorPickerSheet;
import app.category.CategoryNewFragment;
import app.ui3.DispatchLambda;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.torrenix.ui.category.CategoryGroupItemViewHolder;

import com.torrenix.MainActivity;
import com.torrenix.ui.common.BottomDateRangeSelector;
import com.torrenix.ui.daily.CategoryViewHolder;
import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.Date;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import app.util.AppHelpers;

import app.ads.BaseApplication;
import app.ads.TaskQueues;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Read on every click to pick the branch; only 0 through 9 have code, and any other value
     * falls to the empty default.
     */
    public final int type;
    /**
     * Object the chosen branch acts on, whose runtime class must match that branch's cast; most
     * branches also reject null through Kotlin null checks, which throw before any work is done.
     */
    public final Object v;

    public ClickActionListener(int i, Object target) {
        this.type = i;
        this.v = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Empty attribute map, used only by the analytics calls in branches 1 and 3.
        Map flagKeys = MapsKt.emptyMap();
        int i = this.type;
        Object target = this.v;
        switch (i) {
            case 0:
                // Cancel path of the rating dialog: it reports rate -1, then stores HasGrade=true
                // in the common_setting preferences with commit(), which writes synchronously, and
                // only then dismisses the dialog.
                GradeDialogFragment gradeDialogFragment = (GradeDialogFragment) target;
                Intrinsics.checkNotNullParameter(gradeDialogFragment, "this$0");
                HashMap hashMap = new HashMap();
                hashMap.put("rate", "-1");
                AppHelpers.reportEvent(BaseApplication.instance, "UM_KEY_RATE", hashMap);
                SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("common_setting", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
                sharedPreferences.edit().putBoolean("HasGrade", true).commit();
                gradeDialogFragment.dismiss();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Clicks are disabled until the delayed runnable runs, blocking a second
                // launch within 1000 ms.
                view.setClickable(false);
                Context applicationContext = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                AppHelpers.reportEvent(applicationContext, "UM_KEY_CLICKED_ADD", flagKeys);
                Intent intent = new Intent(view.getContext(), DailyInputActivity.class);
                // The launcher must have been assigned on MainActivity before this click; if it is
                // null the branch throws UninitializedPropertyAccessException, and the view stays
                // unclickable because the re-enable task is never scheduled.
                ActivityResultLauncher<Intent> launcher = mainActivity.activityResultLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                    TaskQueues.executeDelayed(TaskQueues.createMainQueue(), 1000, () -> view.setClickable(true));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("launcher4SaveItem");
                throw null;
            case 4:
                BottomDateRangeSelector.CustomDateRangeFragment customDateRangeFragment = (BottomDateRangeSelector.CustomDateRangeFragment) target;
                Intrinsics.checkNotNullParameter(customDateRangeFragment, "this$0");
                // With no listener set the click is ignored; otherwise AppHelpers.toTimeRange
                // turns the fragment's start and end into two numbers, which become epoch
                // milliseconds of two new Date objects passed as Pair(start, end).
                Function1 rangeCallback = customDateRangeFragment.getDateRangeListener();
                if (rangeCallback != null) {
                    Pair range = AppHelpers.toTimeRange(customDateRangeFragment.startDate, customDateRangeFragment.endDate);
                    Date startDate = new Date();
                    startDate.setTime(((Number) range.getFirst()).longValue());
                    Date endDate = new Date();
                    endDate.setTime(((Number) range.getSecond()).longValue());
                    rangeCallback.invoke(new Pair(startDate, endDate));
                }
                return;
            case 5:
                // Branches 5, 6, 2 and 7 hand the holder and the clicked view to a static handler
                // on the holder's class and do nothing else here.
                BottomDateRangeSelector.DateRangeViewFragment.MonthViewHolder.handleItemClick((BottomDateRangeSelector.DateRangeViewFragment.MonthViewHolder) target, view);
                return;
            case 6:
                BottomDateRangeSelector.DateRangeViewFragment.YearViewHolder.handleItemClick((BottomDateRangeSelector.DateRangeViewFragment.YearViewHolder) target, view);
                return;
            case 2:
                CategoryGroupItemViewHolder.handleClick((CategoryGroupItemViewHolder) target, view);
                return;
            case 3:
                CategoryNewFragment categoryNewFragment = (CategoryNewFragment) target;
                Intrinsics.checkNotNullParameter(categoryNewFragment, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_CUSTOM_COLOR", flagKeys);
                // The event above is reported on every click, but a sheet is added only when no
                // fragment with this tag exists in the parent manager, so repeated taps show at
                // most one picker.
                if (categoryNewFragment.getParentFragmentManager().findFragmentByTag("CategoryCustomColorBottomSheet") == null) {
                    CategoryColorPickerSheet categoryColorPickerSheet = new CategoryColorPickerSheet();
                    Bundle bundle = new Bundle();
                    // The initial color comes from a previously chosen custom color if there is
                    // one, else from the selected category's normal icon color; selectedCategory
                    // must be non-null for color_resource_id on every path, or checkNotNull throws
                    // NullPointerException.
                    ColorEnvelope colorHex = categoryNewFragment.customColor;
                    if (colorHex != null) {
                        bundle.putInt("init_color", colorHex.getColor());
                    } else {
                        Category category = categoryNewFragment.selectedCategory;
                        Intrinsics.checkNotNull(category);
                        bundle.putInt("init_color", category.getIconColor(false));
                    }
                    Category category2 = categoryNewFragment.selectedCategory;
                    Intrinsics.checkNotNull(category2);
                    bundle.putInt("color_resource_id", category2.getIconNormalResourceId());
                    categoryColorPickerSheet.setArguments(bundle);
                    categoryColorPickerSheet.confirmCallback = new DispatchLambda(9, categoryNewFragment);
                    FragmentManager fragmentManager = categoryNewFragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Container id 0 adds the sheet without placing it in a view container;
                    // commitAllowingStateLoss lets the add run even after state was saved, in
                    // which case it is not kept across a restore.
                    transaction.add(0, categoryColorPickerSheet, "CategoryCustomColorBottomSheet");
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            case 7:
                CategoryViewHolder.handleClick((CategoryViewHolder) target, view);
                return;
            case 8:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$behavior");
                // In BottomSheetBehavior 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED, so an
                // expanded sheet collapses and any other state, such as collapsed or hidden,
                // expands.
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                    return;
                } else {
                    bottomSheetBehavior.setState(3);
                    return;
                }
            case 9:
                // Passes the clicked view to the stored Kotlin function and ignores what it
                // returns.
                Function1 callback = (Function1) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            default:
                return;
        }
    }
}
