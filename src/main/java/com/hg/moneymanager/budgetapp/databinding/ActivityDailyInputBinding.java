/*
 * Binds the daily entry screen's layout under a CoordinatorLayout root. It holds fourteen direct
 * views plus the included keypad, which is wrapped in its own ViewDailyKeyboardBinding. inflate
 * loads the layout unattached, optionally adds it to the parent, then calls bind. bind looks up
 * the fifteen ids in the order of the fields, stops at the first one that is absent and throws a
 * NullPointerException naming it. So a binding object only exists when every required view was
 * found.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/activity_daily_input.xml, written as the generator would.
 */
public final class ActivityDailyInputBinding {
    /**
     * Private and exposed through getRoot; bind casts the view it is given to this type.
     */
    private final CoordinatorLayout rootView;
    public final ConstraintLayout bottomSheet;
    public final AppCompatImageView categoryIcon;
    public final FrameLayout categoryIconContainer;
    /**
     * Not a View but a nested binding built from the view found at daily_keyboard.
     */
    public final ViewDailyKeyboardBinding dailyKeyboard;
    public final ImageButton expandBtn;
    public final FloatingActionButton fabKeyboard;
    public final MaterialTextView inputDate;
    public final LinearLayout inputDateContainer;
    public final MaterialTextView inputMoney;
    public final LinearLayout inputMoneyContainer;
    public final MaterialTextView inputMoneySub;
    public final TextInputEditText inputRemark;
    public final MaterialTextView inputTime;
    public final LinearLayout inputTimeContainer;
    public final MaterialToolbar toolbar;

    private ActivityDailyInputBinding(CoordinatorLayout rootView, ConstraintLayout bottomSheet, AppCompatImageView categoryIcon, FrameLayout categoryIconContainer, ViewDailyKeyboardBinding dailyKeyboard, ImageButton expandBtn, FloatingActionButton fabKeyboard, MaterialTextView inputDate, LinearLayout inputDateContainer, MaterialTextView inputMoney, LinearLayout inputMoneyContainer, MaterialTextView inputMoneySub, TextInputEditText inputRemark, MaterialTextView inputTime, LinearLayout inputTimeContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.categoryIcon = categoryIcon;
        this.categoryIconContainer = categoryIconContainer;
        this.dailyKeyboard = dailyKeyboard;
        this.expandBtn = expandBtn;
        this.fabKeyboard = fabKeyboard;
        this.inputDate = inputDate;
        this.inputDateContainer = inputDateContainer;
        this.inputMoney = inputMoney;
        this.inputMoneyContainer = inputMoneyContainer;
        this.inputMoneySub = inputMoneySub;
        this.inputRemark = inputRemark;
        this.inputTime = inputTime;
        this.inputTimeContainer = inputTimeContainer;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDailyInputBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the result is a standalone
        // root.
        return inflate(inflater, null, false);
    }

    public static ActivityDailyInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that the layout's own root comes back. Only
        // afterwards is it added to the parent by hand, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_daily_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDailyInputBinding bind(View rootView) {
        // id is set before every lookup, so when a lookup breaks out, id names the view that is
        // missing.
        int id;
        missingId: {
            // The lookup order decides which id the error names when several views are absent: the
            // first missing one in this order is reported.
            id = R.id.bottom_sheet;
            ConstraintLayout bottomSheet = rootView.findViewById(id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.category_icon;
            AppCompatImageView categoryIcon = rootView.findViewById(id);
            if (categoryIcon == null) {
                break missingId;
            }
            id = R.id.category_icon_container;
            FrameLayout categoryIconContainer = rootView.findViewById(id);
            if (categoryIconContainer == null) {
                break missingId;
            }
            id = R.id.daily_keyboard;
            // The included keypad is first found as a plain View, so a missing include is caught
            // here like any other view.
            View dailyKeyboardView = rootView.findViewById(id);
            if (dailyKeyboardView == null) {
                break missingId;
            }
            // The found view is handed to ViewDailyKeyboardBinding.bind, so checks on the keypad's
            // inner views happen in that call, not in this block.
            ViewDailyKeyboardBinding dailyKeyboard = ViewDailyKeyboardBinding.bind(dailyKeyboardView);
            id = R.id.expand_btn;
            ImageButton expandBtn = rootView.findViewById(id);
            if (expandBtn == null) {
                break missingId;
            }
            id = R.id.fab_keyboard;
            FloatingActionButton fabKeyboard = rootView.findViewById(id);
            if (fabKeyboard == null) {
                break missingId;
            }
            id = R.id.input_date;
            MaterialTextView inputDate = rootView.findViewById(id);
            if (inputDate == null) {
                break missingId;
            }
            id = R.id.input_date_container;
            LinearLayout inputDateContainer = rootView.findViewById(id);
            if (inputDateContainer == null) {
                break missingId;
            }
            id = R.id.input_money;
            MaterialTextView inputMoney = rootView.findViewById(id);
            if (inputMoney == null) {
                break missingId;
            }
            id = R.id.input_money_container;
            LinearLayout inputMoneyContainer = rootView.findViewById(id);
            if (inputMoneyContainer == null) {
                break missingId;
            }
            id = R.id.input_money_sub;
            MaterialTextView inputMoneySub = rootView.findViewById(id);
            if (inputMoneySub == null) {
                break missingId;
            }
            id = R.id.input_remark;
            TextInputEditText inputRemark = rootView.findViewById(id);
            if (inputRemark == null) {
                break missingId;
            }
            id = R.id.input_time;
            MaterialTextView inputTime = rootView.findViewById(id);
            if (inputTime == null) {
                break missingId;
            }
            id = R.id.input_time_container;
            LinearLayout inputTimeContainer = rootView.findViewById(id);
            if (inputTimeContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups succeeded; the cast throws if the root is not
            // a CoordinatorLayout.
            return new ActivityDailyInputBinding((CoordinatorLayout) rootView, bottomSheet, categoryIcon, categoryIconContainer, dailyKeyboard, expandBtn, fabKeyboard, inputDate, inputDateContainer, inputMoney, inputMoneyContainer, inputMoneySub, inputRemark, inputTime, inputTimeContainer, toolbar);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
