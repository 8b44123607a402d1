/*
 * Coroutine body that rewrites the two category tab titles with counts of visible categories. Each
 * run reads the income and expense lists from CategoryStore and keeps the entries whose
 * getInvisible is false. It then sets tab 0 to the expense label and tab 1 to the income label,
 * each followed by its count in parentheses. It never suspends, so it finishes in a single step
 * and returns Unit.
 */
package app.category;

import androidx.fragment.app.Fragment;

import com.torrenix.ui.category.CategorySettingActivityFragment;
import com.google.android.material.tabs.TabLayout;
import com.hg.moneymanager.budgetapp.R;

import app.bill.Category;
import app.bill.CategoryStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateTabTitlesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
public final CategorySettingActivityFragment fragment;

public final TabLayout tabLayout;
    
/**
 * The continuation may be null when this object only serves as a template; create builds the
 * instance that actually runs.
 */
public UpdateTabTitlesCoroutine(final TabLayout tabLayout, final CategorySettingActivityFragment categorySettingActivityFragment, final Continuation selector) {
        // 2 is the lambda's arity, matching the two arguments of invoke.
        super(2, selector);
        this.tabLayout = tabLayout;
        this.fragment = categorySettingActivityFragment;
    }
@Override
    public final Continuation create(final Object o, final Continuation selector) {
        return new UpdateTabTitlesCoroutine(this.tabLayout, this.fragment, selector);
    }

	@Override
	public final Object invoke(final Object scope, final Object o) {
		// Each invoke builds a fresh instance through create and runs it, so one template object
		// can be run many times.
		return ((UpdateTabTitlesCoroutine)this.create((CoroutineScope)scope, (Continuation)o)).invokeSuspend(Unit.INSTANCE);
        
	}
	@Override
    public final Object invokeSuspend(Object typedUnitResult) {
        final int expenseTabIndex = 0;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(typedUnitResult);

		final Iterable incomeItems = (Iterable)CategoryStore.getIncome();
		final ArrayList list = new ArrayList();
        final Iterator iterator = incomeItems.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (!((Category)next).getInvisible()) {
                list.add(next);
            }
        }
        // For example, five income categories with two of them invisible give an incomeCount of 3.
        final int incomeCount = list.size();

        final Iterable expenseItems = (Iterable)CategoryStore.getExpenses();
        final ArrayList list_2 = new ArrayList();
        final Iterator expenseIterator = expenseItems.iterator();
        while (expenseIterator.hasNext()) {
            final Object next2 = expenseIterator.next();
            if (!((Category)next2).getInvisible()) {
                list_2.add(next2);
            }
        }
        final int expenseCount = list_2.size();
        final TabLayout liveTabLayout = this.tabLayout;
        // getTabAt returns null for an index outside the tab range, so a layout with fewer tabs
        // skips that title.
        final TabLayout.Tab expenseTab = liveTabLayout.getTabAt(expenseTabIndex);
        final Fragment expense = this.fragment;
        if (expenseTab != null) {
            final String expenseLabel = expense.getResources().getString(R.string.expense);
            final StringBuilder append = new StringBuilder();
            // With label L and 12 visible categories, the title reads L(12), with no space before
            // the parenthesis.
            expenseTab.setText(append.append(expenseLabel).append("(").append(expenseCount).append(")").toString());
        }
        final TabLayout.Tab incomeTab = liveTabLayout.getTabAt(1);
        if (incomeTab != null) {
            final String incomeLabel = expense.getResources().getString(R.string.income);
            final StringBuilder append2 = new StringBuilder();
            incomeTab.setText(append2.append(incomeLabel).append("(").append(incomeCount).append(")").toString());
        }
        return Unit.INSTANCE;
    }
}
