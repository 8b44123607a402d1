/*
 * Robolectric tests that drive the home list's loaders against a real database filled through
 * Bills. They cover DataLoadTask grouping a list held in memory, CategoryStore.loadPage reading
 * one page, and DailyDatesQuery fetching the page after it. They also cover DateRangeViewModel
 * summing one period. Loads that finish asynchronously are awaited by running the main looper
 * until their result appears.
 */
package app.bookkeeping.daily;

import static app.dbwork.Bills.at;
import static app.dbwork.Bills.await;
import static app.dbwork.Bills.write;
import static org.junit.Assert.assertEquals;

import app.bill.Bill;
import app.bill.DateItem;
import app.bill.MonthlySummary;
import app.dbwork.Bills;
import app.dbwork.DailyDatesQuery;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.BackgroundExecutor;

/**
 * The rules the home list rests on: bills group by local day, newest first; a page is the newest
 * seven days with bills, whole; the period starts on the stored first day of the month and sums
 * income and expense apart.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRulesTest {

    /**
     * Running both before and after each test drops the shared helper and database, so no test
     * sees another test's bills.
     */
    @Before
    @After
    public void freshDatabase() {
        Bills.freshDatabase();
    }

    @Test
    public void billsGroupByDayAcrossMidnightAndMonthEnd() throws Exception {
        CategoryStore store = new CategoryStore();
        // These bills sit one minute apart, across both midnight and the end of February in a leap
        // year, so they must land in different day groups.
        List<Bill> bills = List.of(bill(at(2024, 2, 29, 23, 59)), bill(at(2024, 3, 1, 0, 0)), bill(at(2024, 3, 1, 9, 0)));
        new DataLoadTask(store, bills, r -> Unit.INSTANCE).run();
        // Expected: the 1 March group first, holding 09:00 before 00:00, then the 29 February
        // group on its own.
        assertEquals(List.of(List.of(at(2024, 3, 1, 9, 0), at(2024, 3, 1, 0, 0)), List.of(at(2024, 2, 29, 23, 59))),
                times(store.getGroups()));
    }

    @Test
    public void aPageIsTheNewestSevenDaysWhole() throws Exception {
        // Nine days, 1 to 9 May, with one noon bill each.
        for (int day = 1; day <= 9; day++) {
            write("food", "-1", at(2024, 5, day, 12, 0), "");
        }
        // Two bills at the edge of 3 May are added: one at its first instant and one a millisecond
        // earlier, which falls on 2 May.
        write("food", "-1", at(2024, 5, 3, 0, 0), "");
        write("food", "-1", at(2024, 5, 3, 0, 0) - 1, "");
        CategoryStore store = new CategoryStore();
        AtomicReference<Object> loaded = new AtomicReference<>();
        store.loadPage(7, r -> { loaded.set(r); return Unit.INSTANCE; });
        await(() -> loaded.get() != null);
        List<List<Long>> days = times(store.getGroups());
        // Seven days back from 9 May reach 3 May, so that day is the last group and must hold both
        // of its bills, noon first.
        assertEquals(7, days.size());
        assertEquals(List.of(at(2024, 5, 3, 12, 0), at(2024, 5, 3, 0, 0)), days.get(6));

        // The next page ends just before the oldest day shown.
        AtomicReference<List<Bill>> next = new AtomicReference<>();
        // Starting one millisecond before 3 May's midnight, the query returns the remaining three
        // bills, newest first.
        BackgroundExecutor.execute(new DailyDatesQuery(at(2024, 5, 3, 0, 0) - 1, 7, 0, r -> {
            next.set((List<Bill>) r);
            return Unit.INSTANCE;
        }));
        await(() -> next.get() != null);
        List<Long> older = new ArrayList<>();
        for (Bill b : next.get()) older.add(b.getTimeInMillis());
        assertEquals(List.of(at(2024, 5, 3, 0, 0) - 1, at(2024, 5, 2, 12, 0), at(2024, 5, 1, 12, 0)), older);
    }

    @Test
    public void periodStartsOnTheFirstDayOfTheMonthAndSumsIncomeAndExpense() throws Exception {
        // With periods starting on day 10, the period that holds 15 March runs from 10 March up to
        // just before 10 April.
        app.bill.CategoryStore.getMainPrefs().edit().putString("first_day_of_month", "10").commit();
        // The bills at 9 March 23:00 and at 10 April 00:00 fall outside the period; the ones
        // inside are -7.5, 100 and -2.5.
        write("food", "-20", at(2024, 3, 9, 23, 0), "");
        write("food", "-7.5", at(2024, 3, 10, 0, 0), "");
        write("salary", "100", at(2024, 3, 10, 9, 0), "");
        write("transport", "-2.5", at(2024, 4, 10, 0, 0) - 1, "");
        write("food", "-1000", at(2024, 4, 10, 0, 0), "");
        DateRangeViewModel vm = new DateRangeViewModel();
        vm.refresh(new java.util.Date(at(2024, 3, 15, 0, 0)), ExpandMode.expand, true, false);
        await(() -> vm.expandData.getValue() != null);
        MonthlySummary summary = vm.expandData.getValue();
        // Expense is -7.5 + -2.5 = -10.0, and income is the 100 salary bill alone.
        assertEquals(new BigDecimal("-10.0"), summary.totalExpenses);
        assertEquals(new BigDecimal("100"), summary.totalIncome);
        // The summary is cached under the month in which the period starts.
        assertEquals("2024-03", vm.cache.keySet().iterator().next());
    }

    static Bill bill(long time) {
        Bill bill = new Bill();
        bill.setId(time);
        bill.setTimeInMillis(time);
        return bill;
    }

    /**
     * Flattens day groups into their bills' times, keeping the order of both days and bills, so
     * the assertions compare times alone.
     */
    static List<List<Long>> times(List<?> groups) {
        List<List<Long>> out = new ArrayList<>();
        for (Object g : groups) {
            List<Long> day = new ArrayList<>();
            for (Object b : ((DateItem) g).items) day.add(((Bill) b).getTimeInMillis());
            out.add(day);
        }
        return out;
    }
}
