/*
 * Routes view clicks to one of thirteen behaviours, picked by the int passed at construction, with
 * the second argument as the object that behaviour casts and acts on. Besides rating, add-entry,
 * color-picker, date-range, bottom-sheet and callback branches, it serves text-field end icons.
 * Type 10 clears the field, 11 forwards to a dropdown delegate, and every other value, including
 * any unassigned one, toggles password masking. Because the default casts to
 * PasswordToggleDelegate, a type outside 0 to 11 with any other target throws ClassCastException.
 */
package app.listeners;

import app.bill.Category;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.q0_2;

import com.torrenix.MainActivity;
import com.torrenix.ui.category.CategoryGroupItemViewHolder;
import com.torrenix.ui.common.BottomDateRangeSelector;
import com.torrenix.ui.daily.CategoryViewHolder;
import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g3.ViewRunnable;

import hg.AppContext;

import java.util.Date;
import java.util.HashMap;

import jf.ValuePair;

import kf.FlagKeys;

import app.util.AppHelpers;

import app.ads.BaseApplication;
import app.ads.TaskQueues;

import app.category.CategoryColorPickerSheet;
import app.category.CategoryNewFragment;

import app.measurement.NullChecks;

import tb.ClearTextDelegate;
import tb.DropdownIconDelegate;
import tb.PasswordToggleDelegate;

import tf.Callback;

import x.MultiCallback;

import colorpicker.ColorHex;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Branch selector read on each click; 0 to 11 have their own cases, and everything else is the
     * password toggle.
     */
    public final int type;
    /**
     * Target of the chosen branch; its runtime class must match that branch's cast.
     */
    public final Object v;

    public ClickActionListener(int i, Object target) {
        this.type = i;
        this.v = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // FlagKeys.INSTANCE serves as the attribute argument to the analytics calls in branches 1
        // and 3.
        FlagKeys flagKeys = FlagKeys.INSTANCE;
        int i = this.type;
        Object target = this.v;
        switch (i) {
            case 0:
                GradeDialogFragment gradeDialogFragment = (GradeDialogFragment) target;
                int requestCode = GradeDialogFragment.REQUEST_CODE;
                NullChecks.checkNotNullParameter(gradeDialogFragment, "this$0");
                HashMap hashMap = new HashMap();
                hashMap.put("rate", "-1");
                BaseApplication baseApplication = BaseApplication.instance;
                // Reports rate -1, then stores HasGrade=true with a synchronous commit; mode 0 is
                // Context.MODE_PRIVATE, as the checked expression text shows.
                AppHelpers.reportEvent(AppContext.get(), "UM_KEY_RATE", hashMap);
                SharedPreferences sharedPreferences = AppContext.get().getSharedPreferences("common_setting", 0);
                NullChecks.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
                sharedPreferences.edit().putBoolean("HasGrade", true).commit();
                gradeDialogFragment.g0();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                int addDefault = MainActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                // The view is made unclickable before launching; the delayed ViewRunnable built
                // with this view, 1000 ms later on the main queue, is scheduled only when the
                // launcher exists, since the null path throws first.
                view.setClickable(false);
                Context applicationContext = mainActivity.getApplicationContext();
                NullChecks.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                AppHelpers.reportEvent(applicationContext, "UM_KEY_CLICKED_ADD", flagKeys);
                Intent intent = new Intent(view.getContext(), DailyInputActivity.class);
                d_2 launcher = mainActivity.activityResultLauncher;
                if (launcher != null) {
                    launcher.U0(intent);
                    TaskQueues.executeDelayed(TaskQueues.createMainQueue(), 1000, new ViewRunnable(view, 1));
                    return;
                }
                NullChecks.throwUninitializedPropertyAccessException("launcher4SaveItem");
                throw null;
            case 2:
                CategoryGroupItemViewHolder.handleClick((CategoryGroupItemViewHolder) target, view);
                return;
            case 3:
                CategoryNewFragment categoryNewFragment = (CategoryNewFragment) target;
                int colorDefault = CategoryNewFragment.ZERO_INDEX;
                NullChecks.checkNotNullParameter(categoryNewFragment, "this$0");
                Context context = view.getContext();
                NullChecks.checkNotNullExpressionValue(context, "it.context");
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_CUSTOM_COLOR", flagKeys);
                // The event above is reported on every click, but a new sheet is built only when
                // the lookup by the sheet's tag returns null.
                if (categoryNewFragment.v().E("CategoryCustomColorBottomSheet") == null) {
                    CategoryColorPickerSheet categoryColorPickerSheet = new CategoryColorPickerSheet();
                    Bundle bundle = new Bundle();
                    // selectedCategory must be set for this branch: it is null-checked for
                    // color_resource_id on every path, and for init_color when no custom color
                    // exists.
                    ColorHex colorHex = categoryNewFragment.customColor;
                    if (colorHex != null) {
                        bundle.putInt("init_color", colorHex.color);
                    } else {
                        Category category = categoryNewFragment.selectedCategory;
                        NullChecks.checkNotNull(category);
                        bundle.putInt("init_color", category.getIconColor(false));
                    }
                    Category category2 = categoryNewFragment.selectedCategory;
                    NullChecks.checkNotNull(category2);
                    bundle.putInt("color_resource_id", category2.getIconNormalResourceId());
                    categoryColorPickerSheet.d0(bundle);
                    categoryColorPickerSheet.confirmCallback = new MultiCallback(9, categoryNewFragment);
                    q0_2 fragmentManager = categoryNewFragment.v();
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.g(0, categoryColorPickerSheet, "CategoryCustomColorBottomSheet", 1);
                    transaction.e(true);
                    return;
                }
                return;
            case 4:
                BottomDateRangeSelector.CustomDateRangeFragment customDateRangeFragment = (BottomDateRangeSelector.CustomDateRangeFragment) target;
                int rangeDefault = BottomDateRangeSelector.CustomDateRangeFragment.DEFAULT_INT;
                NullChecks.checkNotNullParameter(customDateRangeFragment, "this$0");
                // With no listener the click does nothing; otherwise AppHelpers.toTimeRange turns
                // rangeStart and rangeEnd into two numbers, used as epoch milliseconds for two new
                // Date objects delivered as ValuePair(start, end).
                Callback rangeCallback = customDateRangeFragment.onRangeSelected;
                if (rangeCallback != null) {
                    ValuePair range = AppHelpers.toTimeRange(customDateRangeFragment.rangeStart, customDateRangeFragment.rangeEnd);
                    Date startDate = new Date();
                    startDate.setTime(((Number) range.first).longValue());
                    Date endDate = new Date();
                    endDate.setTime(((Number) range.second).longValue());
                    rangeCallback.invoke(new ValuePair(startDate, endDate));
                }
                return;
            case 5:
                BottomDateRangeSelector.DateRangeViewFragment.MonthViewHolder.handleItemClick((BottomDateRangeSelector.DateRangeViewFragment.MonthViewHolder) target, view);
                return;
            case 6:
                BottomDateRangeSelector.DateRangeViewFragment.YearViewHolder.handleItemClick((BottomDateRangeSelector.DateRangeViewFragment.YearViewHolder) target, view);
                return;
            case 7:
                CategoryViewHolder.handleClick((CategoryViewHolder) target, view);
                return;
            case 8:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                int behaviorDefault = DailyInputActivity.DEFAULT_ZERO;
                NullChecks.checkNotNullParameter(bottomSheetBehavior, "$behavior");
                if (bottomSheetBehavior.L == 3) {
                    bottomSheetBehavior.C(4);
                    return;
                } else {
                    bottomSheetBehavior.C(3);
                    return;
                }
            case 9:
                // Hands the clicked view to the stored Callback; nothing else happens in this
                // branch.
                Callback callback = (Callback) target;
                int templateDefault = TemplateView.j;
                NullChecks.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 10:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) target;
                // The text is cleared in place through its Editable, so the same EditText and its
                // TextWatchers see the change; refreshIcon runs whenever an EditText exists, even
                // if the Editable was null.
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIcon();
                    return;
                }
                return;
            case 11:
                ((DropdownIconDelegate) target).onIconClicked();
                return;
            default:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;
                TextView textView = passwordToggleDelegate.inputView;
                if (textView != null) {
                    // The selection end is read before the transformation changes and reapplied
                    // afterwards, so the caret returns to where it was; a value of -1, meaning no
                    // selection, is not reapplied.
                    int selectionEnd = textView.getSelectionEnd();
                    boolean isHidden = true;
                    // Only a PasswordTransformationMethod counts as masked: such a field is
                    // revealed by removing it, and any other transformation, including none, gets
                    // masked.
                    if (!(passwordToggleDelegate.inputView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isHidden = false;
                    }
                    if (isHidden) {
                        passwordToggleDelegate.inputView.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.inputView.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refreshIcon();
                    return;
                }
                return;
        }
    }
}
