/*
 * Turns a list of bills into a three-line trend chart. run calls summarize, which maps each bill's
 * time to a period with periodOf, adds income and other amounts per period and sorts the periods;
 * each period then becomes one x index with an expense, an income and a balance point. The expense
 * and income points of an index are also paired for the x axis formatter before the chart is
 * refreshed.
 */
package app.chart;

import android.util.Range;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bill.Bill;
import app.bill.CategoryStore;
import app.bill.CategoryType;
import app.ui2.SortComparator;
import app.util.AppHelpers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Binds the trend's line chart: the bills are summed per week, month (from the first day of the
 * month setting) or year, and the expense, income and balance of each period become one point of
 * their line, labelled on the x axis with the period's dates.
 */
public final class LineChartBinder implements Runnable {
    public final LineChart chart;
    public final ChartPeriod period;
    public final List bills;

    public LineChartBinder(LineChart chart, ChartPeriod period, List bills) {
        this.chart = chart;
        this.period = period;
        this.bills = bills;
    }

    /** The period that holds a moment: its first and last millisecond. */
    public static Range<Date> periodOf(long time, ChartPeriod period) {
        // Months follow the user's first day of month, so they come from the helper rather than
        // from calendar fields; weeks and years are computed below.
        if (period == ChartPeriod.MONTH) {
            Pair<Long, Long> month = AppHelpers.monthRange(CategoryStore.getFirstDayOfMonth(), new Date(time));
            return new Range<>(new Date(month.getFirst()), new Date(month.getSecond()));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int field;
        if (period == ChartPeriod.WEEK) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            // Setting the day of week can move the calendar past time; stepping back one week
            // keeps the start at or before the moment.
            if (calendar.getTimeInMillis() > time) {
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
            }
            field = Calendar.WEEK_OF_YEAR;
        } else {
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            field = Calendar.YEAR;
        }
        Date start = calendar.getTime();
        // The end is one millisecond before the next period starts, so a bill at any time on the
        // period's last day still falls inside.
        calendar.add(field, 1);
        return new Range<>(start, new Date(calendar.getTimeInMillis() - 1));
    }

    /** The income and expense of each period that holds a bill, earliest first. */
    public static List<DateRangeSummary> summarize(List bills, ChartPeriod period) {
        // Range equality compares both bounds, so every bill whose moment maps to the same period
        // adds into one pair; index 0 holds income, index 1 everything else.
        Map<Range<Date>, BigDecimal[]> sums = new LinkedHashMap<>();
        for (Object element : bills) {
            Bill bill = (Bill) element;
            BigDecimal[] sum = sums.computeIfAbsent(periodOf(bill.getTimeInMillis(), period), key -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            int side = bill.getCategory().getType() == CategoryType.INCOME ? 0 : 1;
            sum[side] = sum[side].add(new BigDecimal(bill.getAmount()));
        }
        List<DateRangeSummary> summaries = new ArrayList<>();
        for (Map.Entry<Range<Date>, BigDecimal[]> entry : sums.entrySet()) {
            Range<Date> range = entry.getKey();
            summaries.add(new DateRangeSummary(range, new DateRangeTypeSummary(range, entry.getValue()[0], CategoryType.INCOME),
                    new DateRangeTypeSummary(range, entry.getValue()[1].abs(), CategoryType.EXPENSES)));
        }
        return CollectionsKt.sortedWith(summaries, new SortComparator(11));
    }

    @Override
    public void run() {
        List<DateRangeSummary> summaries = summarize(this.bills, this.period);
        List<Entry> expense = new ArrayList<>();
        List<Entry> income = new ArrayList<>();
        List<Entry> balance = new ArrayList<>();
        List<List<Entry>> groups = new ArrayList<>();
        for (int i = 0; i < summaries.size(); i++) {
            DateRangeSummary summary = summaries.get(i);
            // The x value is the period's index in the sorted list, not its time, so periods with
            // no bills leave no gap; each point keeps its summary as data.
            Entry expenseEntry = new Entry(i, summary.expenseSummary.amount.floatValue(), summary.expenseSummary);
            Entry incomeEntry = new Entry(i, summary.incomeSummary.amount.floatValue(), summary.incomeSummary);
            expense.add(expenseEntry);
            income.add(incomeEntry);
            // Balance is income minus expense, e.g. 300 income and 120 expense plot 180; it can go
            // below zero.
            balance.add(new Entry(i, summary.incomeSummary.amount.subtract(summary.expenseSummary.amount).floatValue(), summary));
            groups.add(CollectionsKt.listOf(expenseEntry, incomeEntry));
        }
        LineDataSet expenseSet = new LineDataSet(expense, "expense");
        expenseSet.setValueFormatter(new NegatableValueFormatter(0));
        LineDataSet incomeSet = new LineDataSet(income, "income");
        incomeSet.setValueFormatter(new NegatableValueFormatter(1));
        this.chart.getXAxis().setValueFormatter(new ChartAxisFormatter(groups, DateFormat.getDateInstance(DateFormat.SHORT)));
        this.chart.setData(new LineData(expenseSet, incomeSet, new LineDataSet(balance, "balance")));
        // The chart must be told its data changed and then redrawn, or the old lines stay on
        // screen.
        this.chart.notifyDataSetChanged();
        this.chart.invalidate();
    }
}
