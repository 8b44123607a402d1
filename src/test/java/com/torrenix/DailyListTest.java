/*
 * These Robolectric tests drive MainActivity's home list. Bills are written at offsets from the
 * current period's start, and everything the list shows is read back as flat text through
 * listTexts and compared slice by slice. Updates to the list are driven by posting events on
 * Analytics.shared, except one bill that is picked up by reload(). Both tests reset the database
 * before and after running. The helpers text, listTexts and layout are also used by AdsTest and
 * BudgetSettingTest.
 */
package com.torrenix;

import static app.dbwork.Bills.await;
import static app.dbwork.Bills.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bill.Bill;
import app.bill.Category;
import app.dbwork.Bills;
import app.util.AppHelpers;
import com.hg.moneymanager.budgetapp.R;
import com.moos.library.HorizontalProgressView;
import com.torrenix.ui.daily.DailyFragment;
import events.Analytics;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home list from the start of MainActivity: bills written by the app's writer show newest
 * first under their days, the app bar shows the period's totals and budget, the next page loads
 * at the end of the list, a refresh rereads the database, and saved, edited or deleted bills and
 * renamed categories follow.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyListTest {
    /**
     * HOUR is 3,600,000 ms and DAY is 86,400,000 ms. For example, start + DAY + 10 * HOUR is 34
     * hours after the period starts.
     */
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    @Test
    public void homeListShowsBillsByDayAndPeriodTotals() throws Exception {
        Bills.freshDatabase();
        long start = AppHelpers.periodRange(AppHelpers.shared, new Date()).getFirst();
        // Lunch and pay fall on the period's second day and bus on its first. old1 to old10 fall
        // on the ten days before the period, so they count toward no total.
        write("food", "-30", start + DAY + 10 * HOUR, "lunch");
        write("salary", "50", start + DAY + 11 * HOUR, "pay");
        write("transport", "-12.5", start + 10 * HOUR, "bus");
        for (int k = 1; k <= 10; k++) {
            write("food", "-1", start - k * DAY + 10 * HOUR, "old" + k);
        }
        Bills.budget(new SimpleDateFormat("yyyy-MM").format(new Date(start)), "100");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        DailyFragment daily = (DailyFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        TextView expense = main.findViewById(R.id.appbar_expand_expense_total);
        // 42.5 is lunch's 30 plus bus's 12.5. The older bills lie outside the period.
        await(() -> daily.getCount() > 0 && expense.getText().toString().contains("42.5"));

        // The native ad's row comes first (its "More" button), then the days.
        await(() -> listTexts(daily).get(0).equals("More"));
        List<String> texts = listTexts(daily);
        // Days are listed newest first, and bills within a day are too, so pay at 11:00 comes
        // before lunch at 10:00. Index 0 is the ad's "More".
        assertEquals(List.of("Expense: -30", "Income: +50", "Salary", "pay", "+50", "Food", "lunch", "-30"),
                texts.subList(2, 10));
        assertEquals(List.of("Expense: -12.5", "Transport", "bus", "-12.5"), texts.subList(11, 15));
        assertEquals("Income: +50", text(main, R.id.appbar_expand_income_total));
        // The balance is income 50 minus expense 42.5, giving 7.5. The progress is 42.5 spent of
        // the budget of 100, giving 42.5 percent.
        assertEquals("+7.5", text(main, R.id.budget_balance_amount));
        assertEquals(42.5f, ((HorizontalProgressView) main.findViewById(R.id.budget_percent)).getProgress(), 0.01f);

        // The end of the list loads the older days; the spinner stops after a refresh.
        RecyclerView list = daily.binding.dailyList;
        // A short 400-pixel layout, then a scroll to the last item and another layout, reaches the
        // end of the list and makes the older page load.
        layout(list, 400);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list, 400);
        await(() -> daily.getCount() == 13); // twelve days and the ad's own group
        // The snack is written with no event, so only the reread done by reload() can show it.
        write("food", "-2", start + 12 * HOUR, "snack");
        daily.reload();
        assertTrue(daily.binding.swipeRefresh.isRefreshing());
        await(() -> listTexts(daily).contains("snack"));
        // The spinner stops a second after the first page is back from the database thread.
        await(() -> {
            // Each poll idles two seconds, long enough for the one-second delayed stop of the
            // spinner to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return !daily.binding.swipeRefresh.isRefreshing();
        });

        Bill coffee = write("food", "-5", start + DAY + 12 * HOUR, "coffee");
        Analytics.shared.post("SaveDailyItemNotification", Map.of("item", coffee));
        // 49.5 is the earlier 42.5 plus snack 2 and coffee 5. The second day now totals lunch 30
        // plus coffee 5, giving 35.
        await(() -> listTexts(daily).contains("coffee") && expense.getText().toString().contains("49.5"));
        assertTrue(listTexts(daily).contains("Expense: -35"));
        // The saved copy keeps coffee's id, so the update event replaces that row rather than
        // adding one.
        Bill tea = Bills.save(edited(coffee, "tea"));
        Analytics.shared.post("UpdateDailyItemNotification", Map.of("item", tea));
        await(() -> listTexts(daily).contains("tea"));
        // The category keeps food's id and name but carries the spec name "Meals". After the
        // event, the list shows "Meals" and no longer shows "Food".
        Category meals = new Category();
        meals.setId(Bills.category("food").getId());
        meals.setName("food");
        meals.setSpecName("Meals");
        Analytics.shared.post("CategoryUpdateNotification", Map.of("category", meals));
        await(() -> listTexts(daily).contains("Meals") && !listTexts(daily).contains("Food"));
        // Tea stays in the database, so its row disappears only because of the delete event.
        Analytics.shared.post("DeleteDailyItemNotification", Map.of("item", tea));
        await(() -> !listTexts(daily).contains("tea"));
        controller.destroy();
        Bills.freshDatabase();
    }

    @Test
    public void emptyDatabaseShowsTheEmptyView() throws Exception {
        Bills.freshDatabase();
        // A paid user's list has no ad row.
        RuntimeEnvironment.getApplication().getSharedPreferences("common_setting", 0).edit().putBoolean("isVip", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        DailyFragment daily = (DailyFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
        await(() -> text(controller.get(), R.id.appbar_expand_expense_total).equals("Expense: 0"));
        // The spinner stops a second after the first page is back from the database thread.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return !daily.binding.swipeRefresh.isRefreshing();
        });
        // With no bills and no ad row, the only text left on screen is the empty view.
        assertEquals(List.of("No bills yet"), listTexts(daily));
        controller.destroy();
        Bills.freshDatabase();
    }

    /**
     * Copies id, category, amount and time into a new Bill with a new remark, leaving the given
     * bill unchanged. Fields not copied keep Bill's defaults.
     */
    static Bill edited(Bill bill, String remark) {
        Bill copy = new Bill();
        copy.setId(bill.getId());
        copy.setCategory(bill.getCategory());
        copy.setAmount(bill.getAmount());
        copy.setTimeInMillis(bill.getTimeInMillis());
        copy.setRemark(remark);
        return copy;
    }

    /**
     * Fails with a cast exception if the view is not a TextView, and with a null pointer if no
     * view has the id.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static List<String> listTexts(DailyFragment daily) {
        RecyclerView list = daily.binding.dailyList;
        // The list is laid out first so that its bound rows hold current data. Texts come back in
        // the order collectTexts visits them.
        layout(list, 8000);
        List<String> texts = new ArrayList<>();
        StartTest.collectTexts(list, texts);
        return texts;
    }

    static void layout(RecyclerView list, int height) {
        // Measuring exactly 1080 wide by the given height, then laying out at that size, makes
        // RecyclerView bind the children that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }
}
