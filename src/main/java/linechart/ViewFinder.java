/*
 * Composes the trend view. The selected period lives in a remembered LiveData that starts at MONTH
 * and is observed as Compose state, so a change there recomposes the column. That state is shared
 * with the chip row, the line chart's update and the table below, which all work from one
 * ChartPeriod and the same data set.
 */
package linechart;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.MutableLiveData;

import com.hg.moneymanager.budgetapp.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.List;
import java.util.Map;

import android.content.Context;

import app.chart.ChartPeriod;
import app.chart.ComposeDp;
import app.chart.DateRangeSummary;
import app.chart.LineChartBinder;
import app.chart.LineChartDataSet;
import app.chart.LineChartFactory;
import app.chart.PeriodFlowRow;
import app.util.AppHelpers;
import billing.BudgetTask;
import composables.ChartContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The trend: week, month and year chips, the line chart of the chosen period and the table of
 * its periods (date, expense, income, balance).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static void content(Modifier modifier, LineChartDataSet dataSet, Map sheetStates, Composer composer, int changed) {
        // Created only while the remembered slot is empty, so the chosen period survives
        // recompositions.
        composer.startReplaceableGroup(-1409322018);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new MutableLiveData<>(ChartPeriod.MONTH);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        MutableLiveData<ChartPeriod> periodLiveData = (MutableLiveData<ChartPeriod>) remembered;
        ChartPeriod period = LiveDataAdapterKt.observeAsState(periodLiveData, ChartPeriod.MONTH, composer, 8).getValue();
        // The context supplies the localized table headers.
        Context context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        ColumnKt.Column(modifier, null, null, (scope, c, flags) -> {
            RowKt.Row(Modifier.Companion, null, null, new PeriodFlowRow(period.ordinal(), periodLiveData), c, 0, 6);
            // LineChartFactory builds the chart view once, and BudgetTask kind 6 is the update run
            // with the current period and data. The chart is 240 high.
            AndroidView_androidKt.AndroidView((Function1) LineChartFactory.INSTANCE, ComposeDp.height(Modifier.Companion, 240), (Function1) new BudgetTask(period, 6, dataSet.data), c, 0, 0);
            List<DateRangeSummary> summaries = LineChartBinder.summarize(dataSet.data, period);
            // The date format is the default locale's short format, used for both ends of each
            // range.
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
            row(context.getString(R.string.chart_balance_header_date), context.getString(R.string.chart_balance_header_expense),
                    context.getString(R.string.chart_balance_header_income), context.getString(R.string.chart_balance_header_balance), c);
            for (DateRangeSummary summary : summaries) {
                BigDecimal expense = summary.expenseSummary.amount;
                BigDecimal income = summary.incomeSummary.amount;
                // Expense is shown negated and balance is income minus expense. For example, an
                // expense of 30 and an income of 50 give -30, 50 and 20.
                row(dateFormat.format(summary.range.getLower()) + " - " + dateFormat.format(summary.range.getUpper()),
                        AppHelpers.formatCurrencyDefault(BigDecimal.ZERO.subtract(expense), false, 6), AppHelpers.formatCurrencyDefault(income, false, 14),
                        AppHelpers.formatCurrencyDefault(income.subtract(expense), false, 6), c);
            }
            return Unit.INSTANCE;
        }, composer, 0, 6);
    }

    /**
     * Each row is a single text line with its four values separated by three spaces. The columns
     * line up only as far as the values happen to.
     */
    private static void row(String date, String expense, String income, String balance, Composer composer) {
        ChartContent.text(date + "   " + expense + "   " + income + "   " + balance, composer);
    }
}
