/*
 * Queries the app's content provider with a name parameter that selects what comes back, after
 * writing two bills. The TEMPORARY_KV rows hold category lists as JSON, expense first and then
 * income. DailyItem returns one row per bill.
 */
package com.torrenix.contentProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import app.bill.Category;
import app.bill.CategoryStore;
import app.dbwork.Bills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's data through its content provider, as another part of the app reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDataProviderTest {

    @Before
    public void freshDatabase() {
        Bills.freshDatabase();
    }

    /**
     * The name query parameter picks the data. Projection, selection and sort order are left null,
     * and the caller closes the cursor.
     */
    private static Cursor query(String name) {
        Uri uri = Uri.parse("content://com.hg.moneymanager.budgetapp/query?name=" + name);
        return RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
    }

    @Test
    public void categoriesAsJsonAndBills() throws Exception {
        Bills.write("food", "-12.5", Bills.at(2026, 3, 4, 12, 0), "lunch");
        Bills.write("salary", "3000", Bills.at(2026, 3, 5, 9, 0), "");

        try (Cursor kv = query("TEMPORARY_KV")) {
            assertEquals(2, kv.getCount());
            kv.moveToFirst();
            assertEquals("expense_category", kv.getString(kv.getColumnIndexOrThrow("name")));
            String expenses = kv.getString(kv.getColumnIndexOrThrow("js"));
            // Each expense category's name must appear quoted in the JSON, so a name found only
            // inside a longer name does not count.
            for (Category c : CategoryStore.getExpenses()) assertTrue(expenses.contains("\"" + c.getName() + "\""));
            kv.moveToNext();
            assertEquals("income_category", kv.getString(kv.getColumnIndexOrThrow("name")));
            // Only the salary category, which the second bill uses, is checked in the income list.
            assertTrue(kv.getString(kv.getColumnIndexOrThrow("js")).contains("\"salary\""));
        }
        try (Cursor bills = query("DailyItem")) {
            // Two bills were written, so two rows come back.
            assertEquals(2, bills.getCount());
        }
    }
}
