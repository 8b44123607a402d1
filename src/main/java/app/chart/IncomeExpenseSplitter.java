/*
 * Turns a list of bills into the chart sections for a date range and posts them to the activity's
 * dailyItems LiveData. The line section comes first when either flag is set. An expense pie
 * section and an income pie section follow, each only when its flag is on, so with both flags off
 * the posted list is empty. Each pie section receives the bills of its category type plus
 * per-category stats from ChartActivity.buildCategoryStats.
 */
package app.chart;

import android.util.Range;

import com.torrenix.ui.chart.v2.ChartActivity;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class IncomeExpenseSplitter extends Lambda implements Function2 {
    public final DateRangeFilterArgs range;
    public final ChartActivity activity;
    public final boolean showExpense;
    public final boolean showIncome;

    @Override
    public final Object invoke(Object object, Object object2) {
        List list = (List) object;
        int n = ((Number) object2).intValue();
        Intrinsics.checkNotNullParameter(list, "it");
        Range range = this.range.range;
        ChartActivity chartActivity = this.activity;
        ArrayList arrayList = new ArrayList();
        boolean showExpense = this.showExpense;
        boolean showIncome = this.showIncome;
        // The line section receives the whole list, including bills of any type. It is built every
        // time but only added when something is shown.
        LineChartDataSet chartSection = new LineChartDataSet(list, range, showExpense, showIncome);
        if (showExpense || showIncome) {
            arrayList.add(chartSection);
        }
        Iterable iterable = list;
        ArrayList collection = new ArrayList();
        // Every bill must have a category. A null category fails checkNotNull and stops the run
        // before anything is posted.
        for (Object object3 : iterable) {
            Bill bill = (Bill) object3;
            Category category = bill.getCategory();
            Intrinsics.checkNotNull(category);
            if (category.getType() == CategoryType.EXPENSES) {
                collection.add(object3);
            }
        }
        ArrayList collection2 = new ArrayList();
        // A bill whose category type is neither EXPENSES nor INCOME lands in neither filtered
        // list.
        for (Object object3 : iterable) {
            Bill bill = (Bill) object3;
            Category category = bill.getCategory();
            Intrinsics.checkNotNull(category);
            if (category.getType() == CategoryType.INCOME) {
                collection2.add(object3);
            }
        }
        // Stats are built for both types even when a flag is off.
        List list2 = ChartActivity.buildCategoryStats(collection);
        List list3 = ChartActivity.buildCategoryStats(collection2);
        if (showExpense) {
            // With showExpense true and showIncome false, the list becomes [line section, expense
            // pie].
            arrayList.add(new PieChartDataSet(range, collection, list2, CategoryType.EXPENSES));
        }
        if (showIncome) {
            arrayList.add(new PieChartDataSet(range, collection2, list3, CategoryType.INCOME));
        }
        // postValue hands the list to the main thread, so this lambda may run off it. If several
        // lists are posted before the main thread picks them up, only the last one reaches
        // observers.
        chartActivity.dailyItems.postValue(arrayList);
        return Unit.INSTANCE;
    }


    public IncomeExpenseSplitter(ChartActivity chartActivity,
                                 boolean bl,
                                 boolean bl2,
                                 DateRangeFilterArgs rangeState) {
        super(2);
        this.activity = chartActivity;
        this.showExpense = bl;
        this.showIncome = bl2;
        this.range = rangeState;
    }
}
