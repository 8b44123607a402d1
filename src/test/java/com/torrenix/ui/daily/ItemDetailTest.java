/*
 * Tests a bill's detail screen under Robolectric from start to finish. Each test stores bills with
 * savedBill, opens the detail screen from a home list row or from an intent built by hand, then
 * checks both the screen and the stored rows after a delete or an edit. Robolectric records
 * started activities instead of launching them, so each test builds the next activity from the
 * recorded intent. For the edit, the test also passes the input screen's result back by hand. The
 * row helper finds a list row by its visible text.
 */
package com.torrenix.ui.daily;

import static com.torrenix.ui.daily.DailyInputTest.press;
import static com.torrenix.ui.daily.DailyInputTest.rows;
import static com.torrenix.ui.daily.DailyInputTest.savedBill;
import static com.torrenix.ui.daily.DailyInputTest.texts;
import static com.torrenix.ui.daily.DailyInputTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.Bill;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import storage.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * A bill's detail, opened from the home list: deleting it after the confirmation, and editing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest {

    @Before
    public void freshDatabase() {
        // Both static fields are nulled before each test, so no test starts with database objects
        // left by the one before.
        BackgroundExecutor.helper = null;
        BackgroundExecutor.database = null;
    }

    @Test
    public void deleteFromDetail() {
        // Two bills are stored so that one is left after the delete, which lets the test tell a
        // removed bill from an emptied table.
        Bill deleted = savedBill("-15.5");
        Bill kept = savedBill("-7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View root = main.getWindow().getDecorView();
        // row only searches children that are already laid out, so the test waits until the amount
        // is shown before clicking.
        waitFor(() -> texts(root).contains("-15.5"));
        row(root.findViewById(R.id.daily_list), "-15.5").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());

        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().visible().get();
        assertEquals("-15.5", detail.binding.itemDetailAmount.getText().toString());
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_delete));
        // Runs the work posted to the main thread so the confirmation dialog exists before it is
        // fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals(1, rows().size());
        assertEquals(String.valueOf(kept.getId()), rows().get(0)[0]);
        DailyFragment list = (DailyFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Collects the bills from every group the fragment holds, so the check sees the whole
        // refreshed list and not just one group.
        waitFor(() -> {
            List<Object> shown = new ArrayList<>();
            for (int i = 0; i < list.getCount(); i++) {
                shown.addAll(list.getItem(i).items);
            }
            return shown.contains(kept) && !shown.contains(deleted);
        });
    }

    @Test
    public void editRoundTrip() {
        Bill bill = savedBill("-15.5");
        Intent open = new Intent().putExtra("item", bill);
        open.setClassName("com.hg.moneymanager.budgetapp", ItemDetailActivity.class.getName());
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, open).setup().visible().get();
        detail.binding.itemDetailEdit.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(DailyInputActivity.class.getName(), edit.getComponent().getClassName());

        DailyInputActivity input = Robolectric.buildActivity(DailyInputActivity.class, edit).setup().visible().get();
        press(input, "+", "1");
        input.binding.fabKeyboard.performClick();
        waitFor(input::isFinishing);
        // Robolectric does not deliver the result, so the input screen's result intent is handed
        // to the detail screen here; pressing + and 1 on the stored -15.5 must then show -16.5.
        shadowOf(detail).receiveResult(edit, 0, shadowOf(input).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("-16.5", detail.binding.itemDetailAmount.getText().toString());
        // One row that keeps the same id shows the edit replaced the bill in place rather than
        // storing a new one.
        assertEquals(1, rows().size());
        assertEquals(String.valueOf(bill.getId()), rows().get(0)[0]);
        assertEquals("-16.5", rows().get(0)[1]);
    }

    /** The list row showing the text. */
    static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has laid out are searched, so a row scrolled off screen
        // is not found and the helper fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
