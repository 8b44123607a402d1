/*
 * An app bar that looks up four child views by id once it has been inflated: the expense total,
 * the income total, the balance-and-budget container and the budget view. It keeps each one in a
 * field. The container and the budget view are read through getters that throw an
 * uninitialized-property exception if they are called before onFinishInflate or a setter has
 * assigned them. The two total text views are plain public fields and stay null until inflation
 * ends. The budget view is made clickable once it has been looked up.
 */
package com.torrenix.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.torrenix.ui.budget.BalanceAndBudgetView;
import com.torrenix.ui.budget.BudgetView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAppBarLayout extends AppBarLayout {
    /**
     * Null until onFinishInflate runs, and read with no check, unlike the container and the budget
     * view.
     */
    public MaterialTextView expenseTotal;
    public MaterialTextView incomeTotal;
    public BalanceAndBudgetView balanceBudgetContainer;
    public BudgetView budget;
    /**
     * Returns the container that onFinishInflate or the setter stored; before that, the call
     * throws instead of returning null.
     */
    public final BalanceAndBudgetView getAppbar_balance_budget_container() {
        BalanceAndBudgetView balanceAndBudgetView = this.balanceBudgetContainer;
        if (balanceAndBudgetView != null) {
            return balanceAndBudgetView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appbar_balance_budget_container");
        // Never reached, because the call above always throws; it only ends the method for the
        // compiler.
        throw null;
    }
    public final BudgetView getAppbar_budget() {
        BudgetView budgetView = this.budget;
        if (budgetView != null) {
            return budgetView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appbar_budget");
        throw null;
    }
    public CustomAppBarLayout(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute, so no theme attribute supplies default styling;
        // only the XML attributes apply.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNull(context);
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup is checked for null, so a layout that lacks any of these four ids fails here
        // with an exception that names the failed lookup.
        MaterialTextView expenseView = this.findViewById(R.id.appbar_expand_expense_total);
        Intrinsics.checkNotNullExpressionValue(expenseView, "findViewById(R.id.appbar_expand_expense_total)");
        this.expenseTotal = expenseView;
        MaterialTextView incomeView = this.findViewById(R.id.appbar_expand_income_total);
        Intrinsics.checkNotNullExpressionValue(incomeView, "findViewById(R.id.appbar_expand_income_total)");
        this.incomeTotal = incomeView;
        BalanceAndBudgetView findViewById = this.findViewById(R.id.appbar_center_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.appbar_center_container)");
        setAppbar_balance_budget_container(findViewById);
        BudgetView findViewById2 = this.findViewById(R.id.appbar_budget);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.appbar_budget)");
        setAppbar_budget(findViewById2);
        // Goes through the getter, which cannot throw here because the setter on the line above
        // has just assigned the field.
        getAppbar_budget().setClickable(true);
    }
    /**
     * Rejects null, so the getter's throwing branch is left for a field that has not been assigned
     * yet.
     */
    public final void setAppbar_balance_budget_container(BalanceAndBudgetView balanceAndBudgetView) {
        Intrinsics.checkNotNullParameter(balanceAndBudgetView, "<set-?>");
        this.balanceBudgetContainer = balanceAndBudgetView;
    }
    public final void setAppbar_budget(BudgetView budgetView) {
        Intrinsics.checkNotNullParameter(budgetView, "<set-?>");
        this.budget = budgetView;
    }
}
