/*
 * Composes one row of the chart screen's lazy list. invoke reads the row's item by index and gives
 * it the same padded modifier; a pie data set becomes a column of a title text, the pie and one
 * text line per category summary, and any other item is taken as the trend data set and handed to
 * the line chart content along with the activity's sheet states.
 */
package app.lazy;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.chart.v2.ChartActivity;

import java.math.BigDecimal;
import java.util.List;

import app.bill.CategoryType;
import app.chart.CategorySummary;
import app.chart.ComposeDp;
import app.chart.LineChartDataSet;
import app.chart.PieChartDataSet;
import app.util.AppHelpers;
import composables.ChartContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import linechart.ViewFinder;
import piechart.PieChart;

/**
 * One chart of the chart screen's list: a pie with its title and its categories ranked by amount
 * (name, share, bill count and signed total), or the trend.
 */
public final class LazyItemBlock extends Lambda implements Function4 {
    public final List items;
    public final int kind;
    public final ChartActivity activity;

    public LazyItemBlock(List items, int kind, ChartActivity activity) {
        super(4);
        this.items = items;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Compose passes the index boxed, so it is unboxed through Number before the lookup.
        Object item = this.items.get(((Number) index).intValue());
        // 8 start and end, 4 top and bottom, all in dp through ComposeDp.
        Modifier modifier = ComposeDp.padding(Modifier.Companion, 8, 4, 8, 4);
        // Each kind of chart is its own group, so a pie and the trend never share composed nodes.
        if (item instanceof PieChartDataSet) {
            composer.startReplaceableGroup(1530172403);
            PieChartDataSet dataSet = (PieChartDataSet) item;
            ColumnKt.Column(modifier, null, null, (scope, c, flags) -> {
                boolean expense = dataSet.categoryType == CategoryType.EXPENSES;
                ChartContent.text(expense ? R.string.expense_category : R.string.income_category, c);
                PieChart.content(Modifier.Companion, dataSet, this.activity.sheetStates, c, 0);
                for (Object element : dataSet.summary) {
                    CategorySummary summary = (CategorySummary) element;
                    // Expense totals are shown negated, so a stored total of 25 reads as -25 in
                    // the expense pie and as 25 in the income pie.
                    BigDecimal total = expense ? BigDecimal.ZERO.subtract(summary.total) : summary.total;
                    // Each line reads title, percent with a % sign, bill count and formatted
                    // total, separated by two spaces.
                    ChartContent.text(summary.category.getTitle() + "  " + AppHelpers.formatCurrency(new BigDecimal(summary.percent), false, false) + "%  "
                            + summary.count + "  " + AppHelpers.formatCurrencyDefault(total, false, 14), c);
                }
                return Unit.INSTANCE;
            }, composer, 0, 6);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1530172610);
            // The trend gets no title or summary lines here; the line content receives the padded
            // modifier itself.
            ViewFinder.content(modifier, (LineChartDataSet) item, this.activity.sheetStates, composer, 0);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
