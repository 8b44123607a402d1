/*
 * Tests the bill input activity. A bill is started from the main screen's add button, given a
 * category in the picker dialog and an amount on the keypad, then saved to the DailyItem table and
 * sent back to the main screen. Saves run on BackgroundExecutor threads, so waitFor keeps running
 * the main looper until a condition holds, and rows() reads the table directly with SQL through
 * the executor's helper. Other tests use the keypad by itself, check that a zero amount is
 * refused, and check that editing a saved bill keeps its id.
 */
package com.torrenix.ui.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bookkeeping.daily.CategoryDialog;
import app.dbwork.DailyItemWriter;
import com.google.android.material.button.MaterialButton;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import storage.BackgroundExecutor;

/**
 * Adding and editing a bill: from the main screen's add button through the keypad, the category
 * picker and the save into the database.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyInputTest {

    /**
     * Clears the executor's static helper and database before each test. rows() returns an empty
     * list while the helper is null.
     */
    @Before
    public void freshDatabase() {
        BackgroundExecutor.helper = null;
        BackgroundExecutor.database = null;
    }

    @Test
    public void addBillFromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.fab).performClick();
        // The add button starts the input activity for a result, so the same intent can be handed
        // back to main below.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DailyInputActivity.class.getName(), intent.getComponent().getClassName());

        DailyInputActivity input = Robolectric.buildActivity(DailyInputActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        CategoryDialog dialog = (CategoryDialog) input.getSupportFragmentManager().findFragmentByTag("CategorySelectDialog");
        assertNotNull("a new bill opens the category picker", dialog);
        CategoryDialog.CategoryListFragment page = (CategoryDialog.CategoryListFragment) dialog.getChildFragmentManager().getFragments().get(0);
        // Row 1 of the picker's first page is expected to be expense 1 in the store: the picker
        // lists the store's order.
        Category picked = CategoryStore.getExpenses().get(1);
        RecyclerView list = page.innerBinding.categoryList;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(picked, input.currentItem.getCategory());
        assertTrue(dialog.isRemoving() || !dialog.isAdded());

        press(input, "1", "2", "+", "3", ".", "5");
        assertEquals("15.5", input.binding.inputMoney.getText().toString());
        // The main field shows the running result, 12 + 3.5 = 15.5, and the field below it shows
        // the expression.
        assertEquals("12+3.5=", input.binding.inputMoneySub.getText().toString());
        input.binding.fabKeyboard.performClick();
        waitFor(input::isFinishing);

        List<String[]> rows = rows();
        assertEquals(1, rows.size());
        // Expenses are stored with a minus sign, and the row's category id is the picked
        // category's.
        assertEquals("-15.5", rows.get(0)[1]);
        assertEquals(String.valueOf(picked.getId()), rows.get(0)[2]);

        assertEquals(0, shadowOf(input).getResultCode());
        Intent result = shadowOf(input).getResultIntent();
        // The result is passed to main as received; the main list must then show the new amount.
        shadowOf(main).receiveResult(intent, 0, result);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("-15.5"));
    }

    @Test
    public void keypadArithmeticAndLimits() {
        // An editor opened on a bill loads that bill's amount into the keypad, so the stack is
        // cleared to start from nothing.
        DailyInputView keypad = editor(savedBill("-1")).binding.dailyKeyboard.getRoot();
        keypad.operationStack.clear();
        assertEquals("15.5", result(keypad, "1", "2", "+", "3", ".", "5"));
        // 100 × 1 ÷ 3 = 33.333…, rounded to two places. In the next case, 14 ÷ 3 = 4.666… rounds
        // up to 4.67, not down to 4.66.
        assertEquals("33.33", result(keypad, "1", "0", "0", "×", "1", "÷", "3"));
        assertEquals("4.67", result(keypad, "7", "×", "2", "÷", "3"));
        assertEquals("-2", result(keypad, "3", "-", "5"));
        // Dividing by zero gives 0 rather than an error.
        assertEquals("0", result(keypad, "5", "÷", "0"));
        // an operator replaces a trailing one, and needs a number before it
        assertEquals("10", result(keypad, "+", "5", "+", "×", "2"));
        // ten whole digits at most, two places after the separator, no leading zero
        assertEquals("1234567890", result(keypad, "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1"));
        // The second "." and the third decimal, 9, are ignored.
        assertEquals("1.23", result(keypad, "1", ".", ".", "2", "3", "9"));
        assertEquals("5", result(keypad, "0", "5"));
        // A leading "." becomes "0.".
        assertEquals("0.5", result(keypad, ".", "5"));
        assertEquals("1", result(keypad, "1", "2", "⌫"));
        assertEquals("0", result(keypad, "1", "⌫"));
    }

    @Test
    public void emptyAmountIsRefused() {
        Bill bill = new Bill();
        bill.setCategory(CategoryStore.getExpenses().get(0));
        DailyInputActivity input = editor(bill);
        // Every save attempt below has a zero result: "0" by itself, then 5 ÷ 0. The button keeps
        // its "keyboard" tag, the activity stays open and no row is written.
        input.binding.fabKeyboard.performClick();
        press(input, "0");
        input.binding.fabKeyboard.performClick();
        press(input, "5", "÷", "0");
        input.binding.fabKeyboard.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("keyboard", input.binding.fabKeyboard.getTag());
        assertFalse(input.isFinishing());
        assertEquals(0, rows().size());
    }

    @Test
    public void editKeepsTheBillsId() {
        Bill bill = savedBill("-15.5");
        long id = bill.getId();
        DailyInputActivity input = editor(bill);
        // The editor shows the stored −15.5 without its sign.
        assertEquals("15.5", input.binding.inputMoney.getText().toString());
        // The keypad continues from the loaded amount: 15.5 + 1 = 16.5, which is stored as −16.5.
        press(input, "+", "1");
        input.binding.fabKeyboard.performClick();
        waitFor(input::isFinishing);
        List<String[]> rows = rows();
        // There is still only one row, with the same uid, so saving an edit updates the row
        // instead of inserting one.
        assertEquals(1, rows.size());
        assertEquals(String.valueOf(id), rows.get(0)[0]);
        assertEquals("-16.5", rows.get(0)[1]);
        Bill returned = shadowOf(input).getResultIntent().getParcelableExtra("item");
        assertEquals(id, (long) returned.getId());
    }

    /** A bill written to the database, with its new id. */
    static Bill savedBill(String amount) {
        Bill bill = new Bill();
        bill.setAmount(amount);
        bill.setCategory(CategoryStore.getExpenses().get(0));
        // A one-element array, so the callback lambda can set a flag the test can read. The test
        // reads the bill's id after the write.
        boolean[] done = {false};
        BackgroundExecutor.execute(new DailyItemWriter(bill, t -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, 1));
        waitFor(() -> done[0]);
        return bill;
    }

    static DailyInputActivity editor(Bill bill) {
        // The bill is passed as the "item" extra, which the activity loads for editing.
        Intent intent = new Intent().putExtra("item", bill);
        intent.setClassName("com.hg.moneymanager.budgetapp", DailyInputActivity.class.getName());
        DailyInputActivity input = Robolectric.buildActivity(DailyInputActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return input;
    }

    static String result(DailyInputView keypad, String... keys) {
        press(keypad, keys);
        // The result is read before the stack is cleared, so the next call starts empty.
        String result = keypad.getCurrentResult();
        keypad.operationStack.clear();
        return result;
    }

    static void press(DailyInputActivity input, String... keys) {
        press(input.binding.dailyKeyboard.getRoot(), keys);
    }

    static void press(ViewGroup keypad, String... keys) {
        for (String key : keys) {
            // Keys are found by their button text; a missing key fails the test.
            View button = find(keypad, key);
            assertNotNull("no key " + key, button);
            button.performClick();
        }
    }

    static View find(View view, String text) {
        // Depth-first search that returns the first MaterialButton whose text equals the key.
        if (view instanceof MaterialButton && text.contentEquals(((MaterialButton) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // TextViews, buttons included, are collected in tree order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** uid, amount, categoryId of each DailyItem row. */
    static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        // With no helper, nothing has opened the database, and the table counts as empty.
        if (BackgroundExecutor.helper == null) {
            return rows;
        }
        try (Cursor c = BackgroundExecutor.helper.getReadableDatabase().rawQuery("select uid, amount, categoryId from DailyItem", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        }
        return rows;
    }

    /** The database and its callbacks run on real threads: idle the main looper until done. */
    static void waitFor(BooleanSupplier condition) {
        // Gives up with "timed out" after 5 s, polling about every 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
