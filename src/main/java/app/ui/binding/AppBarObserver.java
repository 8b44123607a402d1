/*
 * Sends each observed value to one of several UI targets, chosen by an integer kind fixed at
 * construction. onChanged either stores the value in Compose state, passes a MonthlySummary to
 * updateAppBar, or queues an insertAd call on the daily view model's category store for a non-null
 * SourceItem. updateAppBar then switches on kind again. Kind 1 fills the expanded app bar's
 * expense, income, balance and budget views. Any other kind fills the collapsed date, expense and
 * income views looked up on a MainActivity. The caller must pair each kind with the matching
 * target type, because target is cast on every change.
 */
package app.ui.binding;

import app.bill.CategoryStore;
import app.bill.MonthlySummary;
import app.bill.SourceItem;
import app.bill.Target;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import com.torrenix.MainActivity;
import com.torrenix.ui.budget.BalanceAndBudgetView;
import com.torrenix.ui.budget.BudgetView;
import com.torrenix.ui.common.CustomAppBarLayout;
import com.torrenix.ui.daily.DailyFragment;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;
import com.moos.library.HorizontalProgressView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Pair;

import app.util.AppHelpers;

import app.ads.TaskQueues;

import kotlin.jvm.internal.Intrinsics;

import app.bookkeeping.daily.AdViewModel;
import app.bookkeeping.daily.DailyRefreshAction;

/**
 * kind chooses both the target's type and the value's type. 0 stores the value into a MutableState,
 * 1 updates a CustomAppBarLayout, 2 updates a MainActivity, and any other kind handles a
 * SourceItem for a DailyFragment.
 */
public final class AppBarObserver implements Observer {

	/**
	 * Selects the branch in both onChanged and updateAppBar, and is final, so one observer always
	 * renders the same way.
	 */
	public final int kind;
	/**
	 * Held untyped and cast on each change to the type kind requires; a mismatched pair fails with
	 * a ClassCastException the first time a value arrives.
	 */
	public final Object target;

	public AppBarObserver(int i, Object obj){
		kind = i;
		target = obj;
	}

	@Override
	public final void onChanged(Object value){
		// Kinds 1 and 2 both call updateAppBar, which switches on kind again to pick the
		// expanded-bar or MainActivity rendering.
		switch (kind){
			case 0:
				((MutableState)target).setValue(value);
				break;
			case 1:
				updateAppBar((MonthlySummary)value);
				break;
			case 2:
				updateAppBar((MonthlySummary)value);
				break;
			default:
				SourceItem item = (SourceItem)value;
				// A null item is ignored and nothing is queued.
				if (item != null) {
					DailyFragment daily = (DailyFragment)target;
					AdViewModel viewModel = daily.dailyViewModel;
					if (viewModel == null) {
						// The view model is a late-initialised property, so an item arriving
						// before it is set throws UninitializedPropertyAccessException.
						Intrinsics.throwUninitializedPropertyAccessException("dailyViewModel");
						throw null;
					}
					// Handed to insertAd together with the item.
					DailyRefreshAction refreshAction = new DailyRefreshAction(daily,1);
					app.bookkeeping.daily.CategoryStore cache = viewModel.categoryStore;
					// Dereferences the store so a null one fails here, on the observer's thread,
					// rather than later inside the queued task.
					cache.getClass();
					// The update is handed to TaskQueues with cache.getDataSource(), so this observer
					// does none of the work inline.
					Runnable updateTask = () -> cache.insertAd(item, refreshAction);
					TaskQueues.execute(cache.getDataSource(), updateTask);
				}
		}
	}

	public final void updateAppBar(MonthlySummary appBarInfo){

		// Used only as the first argument to periodRange in both branches.
		AppHelpers app = AppHelpers.shared;

		switch (kind){
			case 1: {
				CustomAppBarLayout layout = ((CustomAppBarLayout)target);
				Intrinsics.checkNotNullExpressionValue(appBarInfo, "appBarInfo");

				layout.getClass();
				String expense = layout.getContext().getString(R.string.expense_colon);
				Intrinsics.checkNotNullExpressionValue(expense, "context.getString(R.string.expense_colon)");
				String tmp_expense = AppHelpers.formatCurrencyDefault(appBarInfo.totalExpenses,false,14);
				SpannableString s_expense = new SpannableString(expense.concat(tmp_expense));
				int i = expense.length();
				// The span starts at the label's length, so only the amount is enlarged 1.4 times;
				// a label of length 8 plus an amount of length 6 gives a span over 8 to 14, and
				// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of it.
				s_expense.setSpan(new RelativeSizeSpan((float)1.4), i,s_expense.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				TextView expenseUtil = layout.expenseTotal;
				if (expenseUtil == null) {
					Intrinsics.throwUninitializedPropertyAccessException("appbar_expand_expense_total");
					throw null;
				}
				expenseUtil.setText(s_expense);

				String income = layout.getContext().getString(R.string.income_colon);
				Intrinsics.checkNotNullExpressionValue(income, "context.getString(R.string.income_colon)");
				String tmp_income = AppHelpers.formatCurrencyDefault(appBarInfo.totalIncome,false,14);
				SpannableString s_income = new SpannableString(income.concat(tmp_income));
				int j = income.length();

				s_income.setSpan(new RelativeSizeSpan((float)1.4),j,s_income.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				TextView incomeUtil = layout.incomeTotal;
				if (incomeUtil == null) {
					Intrinsics.throwUninitializedPropertyAccessException("appbar_expand_income_total");
					throw null;
				}
				incomeUtil.setText(s_income);

				BalanceAndBudgetView balanceAndBudget = layout.getAppbar_balance_budget_container();
				balanceAndBudget.getClass();
				// The summary is stored on the balance view first, and every later read of
				// balanceAndBudget.summary in this branch gets back this same object.
				balanceAndBudget.summary = appBarInfo;
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");

				MonthlySummary info = balanceAndBudget.summary;
				Intrinsics.checkNotNull(info);
				// The title starts as the summary date's year and month in yyyy-MM form.
				String date = sdf1.format(info.date);

				// When the configured first day of the month is later than 1, the range from
				// periodRange is appended with each end in MM/dd form, giving
				// yyyy-MM(MM/dd-MM/dd).
				if (CategoryStore.getFirstDayOfMonth() > 1) {
					MonthlySummary info1 = balanceAndBudget.summary;
					Intrinsics.checkNotNull(info1);
					Date periodDate = info1.date;
					Intrinsics.checkNotNull(periodDate);
					Pair closed = AppHelpers.periodRange(app, periodDate);
					SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd");
					date = date + "(" + sdf2.format(closed.getFirst()) + "-" + sdf2.format(closed.getSecond()) + ")";
				}

				TextView balanceTitleUtil = balanceAndBudget.budget_balance_title;
				if (balanceTitleUtil == null) {
					Intrinsics.throwUninitializedPropertyAccessException("budget_balance_title");
					throw null;
				}
				balanceTitleUtil.setText(date + " " + balanceAndBudget.getResources().getString(R.string.balance_month));
				TextView balanceUtil = balanceAndBudget.budget_balance_amount;
				if (balanceUtil == null) {
					Intrinsics.throwUninitializedPropertyAccessException("budget_balance_amount");
					throw null;
				}
				MonthlySummary info2 = balanceAndBudget.summary;
				Intrinsics.checkNotNull(info2);
				BigDecimal base = info2.totalExpenses;
				MonthlySummary info3 = balanceAndBudget.summary;
				Intrinsics.checkNotNull(info3);
				// The balance is the plain sum of totalExpenses and totalIncome; for example, -300
				// and 1000 give 700.
				BigDecimal balance = base.add(info3.totalIncome);
				Intrinsics.checkNotNullExpressionValue(balance, "this.add(other)");
				String format = AppHelpers.formatCurrencyDefault(balance,false,14);
				balanceUtil.setText(format);

				BudgetView budgetView = layout.getAppbar_budget();
				budgetView.getClass();
				Target target = appBarInfo.target;
				// A summary without a target throws here before any budget view is touched.
				Intrinsics.checkNotNull(target);
				// A target of zero or below means no budget is set: the title shows the setting
				// prompt, the bar resets to 0 and the remaining line is hidden.
				if(target.amount.floatValue() <= 0){
					TextView budgetTitleUtil = budgetView.budget_title;
					if (budgetTitleUtil == null) {
						Intrinsics.throwUninitializedPropertyAccessException("budget_title");
						throw null;
					}
					budgetTitleUtil.setText(budgetView.getContext().getString(R.string.label_budget_setting));
					HorizontalProgressView percentProgress = budgetView.budget_percent;
					if (percentProgress == null) {
						Intrinsics.throwUninitializedPropertyAccessException("budget_percent");
						throw null;
					}
					percentProgress.setProgress((float)0);
					View balance_title = budgetView.budget_balance_title;
					if (balance_title == null) {
						Intrinsics.throwUninitializedPropertyAccessException("budget_balance_title");
						throw null;
					}
					balance_title.setVisibility(View.GONE);
				}else {
					String receive = budgetView.getContext().getString(R.string.budget_check_title) + ":";
					Target target1 = appBarInfo.target;
					Intrinsics.checkNotNull(target1);
					String amount = AppHelpers.formatCurrencyDefault(target1.amount,false,6);
					String budgetTitle = receive + amount;
					SpannableString s_budgetTitle = new SpannableString(budgetTitle);
					// The label and colon are shrunk to 0.6 and set to normal style, so the amount
					// keeps its full size.
					s_budgetTitle.setSpan(new RelativeSizeSpan(0.6f)
							,0
							,receive.length()
							, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					s_budgetTitle.setSpan(new StyleSpan(Typeface.NORMAL)
							,0
							,receive.length()
							, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					TextView budgetTitleUtil = budgetView.budget_title;
					if (budgetTitleUtil == null) {
						Intrinsics.throwUninitializedPropertyAccessException("budget_title");
						throw null;
					}
					budgetTitleUtil.setText(s_budgetTitle);

					Target target2 = appBarInfo.target;
					Intrinsics.checkNotNull(target2);
					// Remaining is |target| − |totalExpenses|; for example, 1000 and 250 give 750.
					BigDecimal remainBudget = target2.amount.abs().subtract(appBarInfo.totalExpenses.abs());

					// intValue truncates, so a remainder between 0 and 1, such as 0.5, does not
					// count as positive and takes the full-bar branch.
					if (remainBudget.intValue() > 0){
						HorizontalProgressView percentProgress = budgetView.budget_percent;
						if (percentProgress == null) {
							Intrinsics.throwUninitializedPropertyAccessException("budget_percent");
							throw null;
						}
						float spent = appBarInfo.totalExpenses.abs().floatValue() * 100;
						Target target3 = appBarInfo.target;
						Intrinsics.checkNotNull(target3);
						// Percent is |expenses| × 100 divided by the target truncated to int; 250
						// against 1000 gives 25.0.
						float percent = spent / target3.amount.intValue();
						percentProgress.setProgress(percent);
					}else{
						HorizontalProgressView percentProgress = budgetView.budget_percent;
						if (percentProgress == null) {
							Intrinsics.throwUninitializedPropertyAccessException("budget_percent");
							throw null;
						}
						// When the budget is used up or exceeded, the bar is set to 100.
						percentProgress.setProgress((float)100);
					}

					String percentBalance = budgetView.getContext().getString(R.string.remain_budget) + ":";
					// In the used-up case the remainder passed here is zero or negative; for
					// example, 1000 and 1200 give -200.
					String amount2 = AppHelpers.formatCurrencyDefault(remainBudget,false,6);
					String content = percentBalance + amount2;
					SpannableString s_percentBalance = new SpannableString(content);
					s_percentBalance.setSpan(new RelativeSizeSpan(1.4f)
							,percentBalance.length()
							,s_percentBalance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					s_percentBalance.setSpan(new StyleSpan(Typeface.BOLD)
							,percentBalance.length()
							,s_percentBalance.length()
							, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					TextView balanceTitleUtil2 = budgetView.budget_balance_title;
					if (balanceTitleUtil2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("budget_balance_title");
						throw null;
					}
					balanceTitleUtil2.setText(s_percentBalance);
					View balanceTitleUtil3 = budgetView.budget_balance_title;
					if (balanceTitleUtil3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("budget_balance_title");
						throw null;
					}
					// Made visible again because the no-budget branch hides this view on an
					// earlier update.
					balanceTitleUtil3.setVisibility(View.VISIBLE);
				}
				HorizontalProgressView percentProgress = budgetView.budget_percent;
				if (percentProgress == null) {
					Intrinsics.throwUninitializedPropertyAccessException("budget_percent");
					throw null;
				}
				// Runs after both budget branches, so the bar's own percentage text is always
				// hidden.
				percentProgress.setProgressTextVisibility(false);
				break;
			}
			default: {
				// Any kind other than 1 lands here, and from onChanged that is kind 2.
				MainActivity tmp_binding = (MainActivity)target;
				Intrinsics.checkNotNullExpressionValue(appBarInfo, "appBarInfo");

				int i = MainActivity.FLAGS;

				tmp_binding.getClass();
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
				String format1 = sdf1.format(appBarInfo.date);

				if (CategoryStore.getFirstDayOfMonth() > 1){
					Date periodDate = appBarInfo.date;
					Intrinsics.checkNotNull(periodDate);
					Pair range = AppHelpers.periodRange(app, periodDate);
					SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd");
					format1 = format1 + "(" + sdf2.format(range.getFirst()) + "-" + sdf2.format(range.getSecond()) + ")";
				}

				// Views are looked up by id on each change, and the casts assume MaterialTextViews
				// with these ids; a missing id returns null and setText then throws.
				MaterialTextView collapsedDate = (MaterialTextView) tmp_binding.findViewById(R.id.appbar_collapsed_date);
				collapsedDate.setText(format1);

				TextView collapsedExpense = (MaterialTextView) tmp_binding.findViewById(R.id.appbar_collapsed_expense);

				String expense_total = tmp_binding.getString(R.string.expense_colon);
				Intrinsics.checkNotNullExpressionValue(expense_total, "getString(R.string.expense_colon)");
				String tmp_expense_total = AppHelpers.formatCurrencyDefault(appBarInfo.totalExpenses,false,14);
				SpannableString expense_s = new SpannableString(expense_total.concat(tmp_expense_total));
				// Collapsed amounts use a smaller 1.2 scale than the expanded bar's 1.4 and are
				// also bolded.
				expense_s.setSpan(new RelativeSizeSpan((float)1.2),expense_total.length(),expense_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				expense_s.setSpan(new StyleSpan(Typeface.BOLD),expense_total.length(),expense_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				collapsedExpense.setText(expense_s);

				TextView collapsedIncome = (MaterialTextView) tmp_binding.findViewById(R.id.appbar_collapsed_income);

				String income_total = tmp_binding.getString(R.string.income_colon);
				Intrinsics.checkNotNullExpressionValue(income_total, "getString(R.string.income_colon)");
				String tmp_income_total = AppHelpers.formatCurrencyDefault(appBarInfo.totalIncome,false,14);
				SpannableString income_s = new SpannableString(income_total.concat(tmp_income_total));
				income_s.setSpan(new RelativeSizeSpan((float)1.2)
						,income_total.length()
						,income_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				income_s.setSpan(new StyleSpan(Typeface.BOLD)
						,income_total.length()
						,income_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				collapsedIncome.setText(income_s);
				break;
			}
		}
	}
}
