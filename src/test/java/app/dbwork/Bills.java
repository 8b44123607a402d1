package app.dbwork;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bill.Target;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.robolectric.shadows.ShadowLooper;
import storage.BackgroundExecutor;

/**
 * Test help: bills and budgets written through the app's own writers into a fresh database, and a
 * wait that runs the main looper while the database queues work.
 */
public final class Bills {

    /** A new test has a new application, so the next task opens a new database. */
    public static void freshDatabase() {
        // Static fields outlive a test; clearing them makes the next task open a database for the
        // new application.
        BackgroundExecutor.helper = null;
        BackgroundExecutor.database = null;
    }

    public static Category category(String name) {
        for (List<Category> list : List.of(CategoryStore.getExpenses(), CategoryStore.getIncome())) {
            for (Category c : list) {
                if (name.equals(c.getName())) return c;
            }
        }
        throw new AssertionError("no category " + name);
    }

    public static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear zeroes seconds, milliseconds and the rest, so the time is exact to the minute in
        // the default time zone; month is 1-based here but 0-based in Calendar.
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    /** Inserts a bill with DailyItemWriter and waits for it; the bill gets its row id. */
    public static Bill write(String category, String amount, long time, String remark) throws Exception {
        Bill bill = new Bill();
        bill.setCategory(category(category));
        bill.setAmount(amount);
        bill.setTimeInMillis(time);
        bill.setRemark(remark);
        return save(bill);
    }

    /** Inserts or updates a bill with DailyItemWriter and waits for it. */
    public static Bill save(Bill bill) throws Exception {
        AtomicReference<Object> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The writer reports null when it succeeded, otherwise the error; either way the latch
        // lets the test go on.
        BackgroundExecutor.execute(new DailyItemWriter(bill, t -> {
            error.set(t);
            done.countDown();
            return Unit.INSTANCE;
        }, 1));
        // A ten-second bound, so a stuck queue fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(error.get());
        return bill;
    }

    /** Stores a budget for a "yyyy-MM" month the way the app stores its Target. */
    public static void budget(String month, String amount) throws Exception {
        Target target = new Target();
        target.targetMonth = month;
        target.amount = new BigDecimal(amount);
        target.createTime = System.currentTimeMillis();
        CountDownLatch done = new CountDownLatch(1);
        // On the same queue as the app's writes, so it runs after them.
        BackgroundExecutor.execute(db -> {
            ((android.database.sqlite.SQLiteDatabase) db).insertOrThrow("Budget", null, target.toContentValues());
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** Runs the main looper until the condition holds; the database queues are real threads. */
    public static void await(BooleanSupplier condition) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500; i++) {
            // Results posted to the main looper reach the test only when it is idled.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

}
