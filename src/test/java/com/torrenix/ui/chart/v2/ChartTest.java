/*
 * Tests the chart activity end to end. Bills helpers write bills into a fresh database, the
 * activity is started from its own class, and the tests wait until its data has loaded. They find
 * charts, texts and toggle boxes by walking the decor view tree and matching view types, texts and
 * on-screen positions, not ids. The native graphics mode and the tall window qualifier let the
 * whole screen lay out and draw, and shot() saves it as a PNG under target/chart. The last two
 * tests call buildCategoryStats and LineChartBinder.summarize directly, using bills built in
 * memory.
 */
package com.torrenix.ui.chart.v2;

import static app.dbwork.Bills.at;
import static app.dbwork.Bills.await;
import static app.dbwork.Bills.category;
import static app.dbwork.Bills.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bill.Bill;
import app.chart.CategorySummary;
import app.chart.ChartPeriod;
import app.chart.DateRangeSummary;
import app.chart.LineChartBinder;
import app.chart.PieChartDataSet;
import app.dbwork.Bills;
import app.util.AppHelpers;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.torrenix.ui.common.BottomDateRangeSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The chart screen from its own class, over bills of three categories in two months; then the
 * rules its charts rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
public class ChartTest {

    @Test
    public void chartsOfTheBillsWithRangeFilterAndBills() throws Exception {
        Bills.freshDatabase();
        Pair<Long, Long> month = AppHelpers.periodRange(AppHelpers.shared, new Date());
        // now is one hour after the start of the current period. before is five days before that
        // start, so it falls in the previous period.
        long now = month.getFirst() + 3600_000L, before = month.getFirst() - 5 * 86400_000L;
        Bill lunch = write("food", "-30", now, "lunch");
        write("transport", "-10", now, "bus");
        write("salary", "50", now, "pay");
        write("food", "-20", before, "dinner");
        write("salary", "40", before, "pay");
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().visible().get();
        // Data loads asynchronously, so nothing is read until a pie with a Food slice exists.
        await(() -> pie(chart, "Food") != null);

        // The expense pie and its ranked list: Food 30 (75%), Transport 10 (25%); income: Salary.
        PieChart expense = pie(chart, "Food");
        assertEquals(List.of("Food 30.0", "Transport 10.0"), entries(expense));
        // The centre text is the signed total of the slices: −30 − 10 = −40.
        assertEquals("-40", expense.getCenterText());
        assertEquals(List.of("Salary 50.0"), entries(pie(chart, "Salary")));
        List<String> texts = texts(chart);
        // Each ranked row joins name, share, bill count and signed amount with two spaces. Food's
        // 30 out of 40 gives 75%.
        assertTrue(texts.toString(), texts.containsAll(List.of("Food  75%  1  -30", "Transport  25%  1  -10", "Salary  100%  1  +50")));
        shot(chart, "pie");

        // The trend over both months, by month: expense, income and balance of each.
        click(chart, "Trend");
        // The range starts 40 days before the current period, so it covers both months, and each
        // data set gets one point per month. Expense values are shown positive, 20 then 30 + 10 =
        // 40. Balance is income minus expense: 40 − 20 = 20, then 50 − 40 = 10.
        pickRange(chart, month.getFirst() - 40 * 86400_000L, month.getSecond());
        await(() -> line(chart) != null && line(chart).getData() != null && line(chart).getData().getDataSets().get(0).getValues().size() == 2);
        assertEquals(List.of("20.0", "40.0"), ys(line(chart), 0));
        assertEquals(List.of("40.0", "50.0"), ys(line(chart), 1));
        assertEquals(List.of("20.0", "10.0"), ys(line(chart), 2));
        shot(chart, "trend");

        // A range of the previous month changes both charts.
        pickRange(chart, month.getFirst() - 30 * 86400_000L, month.getFirst() - 1);
        await(() -> line(chart).getData().getDataSets().get(0).getValues().size() == 1);
        assertEquals(List.of("20.0"), ys(line(chart), 0));
        click(chart, "Categories");
        await(() -> pie(chart, "Food") != null && entries(pie(chart, "Food")).equals(List.of("Food 20.0")));

        // A slice lists its bills; tapping one opens its detail.
        PieChart food = pie(chart, "Food");
        // The selection listener is called directly with the first slice and a highlight, standing
        // in for a touch on the slice.
        food.getOnChartValueSelectedListener().onValueSelected(food.getData().getDataSet().getValues().get(0), new Highlight(0, 0, 0));
        await(() -> texts(chart).contains("dinner"));
        // Here a real touch down and up is dispatched, rather than performClick on the view.
        tap(chart, "dinner");
        Intent detail = shadowOf(chart).getNextStartedActivity();
        assertEquals("com.torrenix.ui.daily.ItemDetailActivity", detail.getComponent().getClassName());
        assertEquals("dinner", ((Bill) detail.getParcelableExtra("item")).getRemark());

        // An edited bill elsewhere reloads the charts.
        Bill taxi = write("transport", "-5", before, "taxi");
        events.Analytics.shared.post("UpdateDailyItemNotification", java.util.Map.of("item", taxi));
        await(() -> pie(chart, "Transport") != null);

        // The category filter: its lists ask an unpaid user to subscribe; the expense section's
        // box drops every expense category.
        click(chart, "▾", 1);
        await(() -> texts(chart).contains("Show"));
        click(chart, "Show", 0);
        Intent subscribe = shadowOf(chart).getNextStartedActivity();
        assertEquals("android.intent.action.subscribe.introduce", subscribe.getAction());
        assertEquals("chart_category_filter", subscribe.getStringExtra("source"));
        boxOf(chart, "Expense categories", "[On]").performClick();
        // Only the income pie is left.
        await(() -> pie(chart, "Food") == null && pie(chart, "Transport") == null && pie(chart, "Salary") != null);
    }

    @Test
    public void subscriberDropsOneCategoryFromItsList() throws Exception {
        Bills.freshDatabase();
        long now = AppHelpers.periodRange(AppHelpers.shared, new Date()).getFirst() + 3600_000L;
        write("food", "-30", now, "lunch");
        write("transport", "-10", now, "bus");
        // The VIP flag is set before the activity starts, so opening a list does not lead to the
        // subscription screen.
        ActivityUtils.setVip(RuntimeEnvironment.getApplication(), true);
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().visible().get();
        await(() -> pie(chart, "Food") != null);

        click(chart, "▾", 1);
        await(() -> texts(chart).contains("Show"));
        click(chart, "Show", 1);
        // The list is a lazy column: its rows are made when the window is drawn.
        shot(chart, "filter");
        // "Other" is listed even though no bill uses it.
        assertTrue(texts(chart).containsAll(List.of("Food", "Transport", "Other")));
        assertNull(shadowOf(chart).getNextStartedActivity());
        // The "[x]" box in Food's row drops only that one category.
        boxOf(chart, "Food", "[x]").performClick();
        await(() -> pie(chart, "Food") == null && pie(chart, "Transport") != null);
    }

    @Test
    public void sharesSumTo100AndRankByAmount() {
        // Shopping 3, food 1 + 1 = 2 and transport 2 add up to 8. The shares are 37.5%, 25% and
        // 25%, and the 0.1 tolerance allows for rounding.
        List<CategorySummary> stats = ChartActivity.buildCategoryStats(new ArrayList<>(List.of(
                bill("food", "-1", 0), bill("transport", "-2", 0), bill("food", "-1", 0), bill("shopping", "-3", 0))));
        double sum = 0;
        for (CategorySummary s : stats) sum += s.percent;
        assertEquals(100, sum, 0.1);
        assertEquals(List.of("shopping", "food", "transport"), stats.stream().map(s -> s.category.getName()).toList());
        // Food's total is the positive 2, even though its bill amounts are −1.
        assertEquals(new BigDecimal("2"), stats.get(1).total);
    }

    @Test
    public void periodsAcrossAYearEnd() {
        // Dec 30 and Jan 2 are in one week across the year end, but in two months and two years.
        List<Bill> bills = List.of(bill("food", "-1", at(2025, 12, 30, 10, 0)), bill("salary", "5", at(2026, 1, 2, 10, 0)));
        assertEquals(1, LineChartBinder.summarize(bills, ChartPeriod.WEEK).size());
        List<DateRangeSummary> months = LineChartBinder.summarize(bills, ChartPeriod.MONTH);
        // The expense of each month: 1 in December, and zero in January, which holds only the
        // salary.
        assertEquals(List.of(new BigDecimal("1"), BigDecimal.ZERO), months.stream().map(m -> m.expenseSummary.amount).toList());
        // The second month starts at midnight on Jan 1.
        assertEquals(new Date(at(2026, 1, 1, 0, 0)), months.get(1).range.getLower());
        assertEquals(2, LineChartBinder.summarize(bills, ChartPeriod.YEAR).size());
        // A billing month from the 25th holds both days.
        app.bill.CategoryStore.getMainPrefs().edit().putString("first_day_of_month", "25").commit();
        assertEquals(1, LineChartBinder.summarize(bills, ChartPeriod.MONTH).size());
    }

    /**
     * The category is looked up by name and the amount is given as a string.
     */
    static Bill bill(String category, String amount, long time) {
        Bill bill = new Bill();
        bill.setCategory(category(category));
        bill.setAmount(amount);
        bill.setTimeInMillis(time);
        return bill;
    }

    /** The range chip opens the range selector; a pick goes to the listener it was given. */
    static void pickRange(ChartActivity chart, long start, long end) throws Exception {
        click(chart, "▾", 0);
        BottomDateRangeSelector selector = (BottomDateRangeSelector) chart.getSupportFragmentManager().findFragmentByTag("date_range");
        selector.getDateRangeListener().invoke(new Pair<>(new Date(start), new Date(end)));
        await(() -> chart.getSupportFragmentManager().findFragmentByTag("date_range") == null);
    }

    /** A finger down and up on the text view showing the text. */
    static void tap(ChartActivity chart, String text) throws Exception {
        // Touches the first matching view at its centre, in window coordinates, through the decor
        // view. It throws if no view shows the text.
        for (View v : views(chart.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                chart.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                chart.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    static List<String> entries(PieChart chart) {
        List<String> out = new ArrayList<>();
        // Each entry becomes label plus value, for example "Food 30.0".
        for (PieEntry e : chart.getData().getDataSet().getValues()) out.add(e.getLabel() + " " + e.getValue());
        return out;
    }

    static List<String> ys(LineChart chart, int set) {
        List<String> out = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(set).getValues()) out.add(String.valueOf(e.getY()));
        return out;
    }

    static PieChart pie(ChartActivity chart, String label) {
        for (View v : views(chart.getWindow().getDecorView())) {
            // Matching the label followed by a space means "Food" does not match some longer label
            // that starts with it. The result is null when no pie matches, which is what the
            // awaits check for.
            if (v instanceof PieChart && ((PieChart) v).getData() != null && entries((PieChart) v).stream().anyMatch(s -> s.startsWith(label + " "))) return (PieChart) v;
        }
        return null;
    }

    static LineChart line(ChartActivity chart) {
        // Takes the first line chart in tree order, so it assumes the screen has only one.
        for (View v : views(chart.getWindow().getDecorView())) if (v instanceof LineChart) return (LineChart) v;
        return null;
    }

    static List<String> texts(ChartActivity chart) {
        List<String> out = new ArrayList<>();
        for (View v : views(chart.getWindow().getDecorView())) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The box shown in the same row as a text. */
    static View boxOf(ChartActivity chart, String text, String box) {
        int[] at = new int[2], row = new int[2];
        for (View b : views(chart.getWindow().getDecorView())) {
            if (!(b instanceof TextView && ((TextView) b).getText().toString().equals(box))) continue;
            b.getLocationInWindow(at);
            for (View v : views(chart.getWindow().getDecorView())) {
                if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                    v.getLocationInWindow(row);
                    if (Math.abs(at[1] - row[1]) < 10) return b;
                }
            }
        }
        throw new AssertionError("no " + box + " beside " + text);
    }

    static void click(ChartActivity chart, String text) throws Exception {
        click(chart, text, 0);
    }

    /** Taps the n-th text view showing the text. */
    static void click(ChartActivity chart, String text, int n) throws Exception {
        List<View> matches = new ArrayList<>();
        for (View v : views(chart.getWindow().getDecorView())) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) matches.add(v);
        // n counts matches in the same depth-first order as views(). A list with fewer matches
        // throws.
        matches.get(n).performClick();
        await(() -> true);
    }

    /**
     * Pre-order walk that includes the root: a parent always comes before its children.
     */
    static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    static void shot(ChartActivity chart, String name) throws Exception {
        View v = chart.getWindow().getDecorView();
        // Needs a laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("target/chart").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/chart/" + name + ".png")) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
