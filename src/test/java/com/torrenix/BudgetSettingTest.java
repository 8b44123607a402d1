package com.torrenix;

import static app.dbwork.Bills.at;
import static app.dbwork.Bills.await;
import static app.dbwork.Bills.write;
import static com.torrenix.DailyListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.bill.MonthlySummary;
import app.bill.Target;
import app.bookkeeping.daily.DateRangeViewModel;
import app.bookkeeping.daily.ExpandMode;
import app.dbwork.Bills;
import app.metrics.ValueRecorder;
import app.util.AppHelpers;
import com.hg.moneymanager.budgetapp.R;
import com.moos.library.HorizontalProgressView;
import com.torrenix.ui.setting.SettingsActivity;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The budget screen opened from the main screen with the app bar's "budget": the amount set there
 * shows in the app bar with its progress, the header mode switches the app bar to the balance;
 * the settings screen's first day of the month moves bills between periods; a budget belongs to
 * the month its period starts in.
 */
@RunWith(RobolectricTestRunner.class)
public class BudgetSettingTest {

    /**
     * Runs both before and after each test, so no bills are left for other test classes.
     */
    @Before
    @After
    public void freshDatabase() {
        Bills.freshDatabase();
    }

    @Test
    public void budgetSetOnTheBudgetScreenShowsInTheAppBar() throws Exception {
        // Both bills fall one and two hours after the period starts, so they are in the current
        // period.
        long start = AppHelpers.periodRange(AppHelpers.shared, new Date()).getFirst();
        write("food", "-200", start + 3600_000L, "");
        write("transport", "-100", start + 7200_000L, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        await(() -> text(main, R.id.appbar_expand_expense_total).equals("Expense: -300"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.appbar_budget).getVisibility());

        // Opened as the app bar's budget opens it: the period's Target under "budget".
        Target budget = main.appBarViewModel.expandData.getValue().target;
        BudgetSettingActivity screen = Robolectric.buildActivity(BudgetSettingActivity.class,
                new Intent(main, BudgetSettingActivity.class).putExtra("budget", budget)).setup().get();
        View amount = screen.findViewById(R.id.budget_setting_budget_amount_btn);
        // A period with no budget yet shows 0.
        assertEquals("0", shown(amount));
        // An empty amount changes nothing.
        amount.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's result reach the screen before the amount is read again.
        ShadowLooper.idleMainLooper();
        assertEquals("0", shown(amount));
        amount.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("1000");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1000", shown(amount));

        HorizontalProgressView progress = main.findViewById(R.id.budget_percent);
        await(() -> text(main, R.id.budget_title).contains("1,000") && progress.getProgress() > 0);
        assertEquals("Budget:1,000", text(main, R.id.budget_title));
        // 300 spent of a 1000 budget is 30 percent.
        assertEquals(30f, progress.getProgress(), 0.01f);
        // 1000 - 300 leaves 700.
        assertEquals("Remaining:700", shown(main.findViewById(R.id.appbar_budget).findViewById(R.id.budget_balance_title)));

        // The header mode: the balance instead of the budget, here and on the next start.
        screen.findViewById(R.id.budget_setting_balance_check).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.budget_setting_balance_group).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.budget_setting_budget_group).getVisibility());
        await(() -> main.findViewById(R.id.appbar_budget).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.appbar_center_container).getVisibility());
        // With no income, the balance is 0 - 300.
        assertEquals("-300", text(main, R.id.budget_balance_amount));
        // This new activity is only set up, not made visible, and it still hides the budget, so
        // the mode is stored.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.appbar_budget).getVisibility());
    }

    @Test
    public void firstDayOfTheMonthMovesABillIntoAnotherPeriod() throws Exception {
        // From the 10th on, a bill of the 5th leaves the period; before the 10th, the period
        // reaches back to the 10th of the month before and takes in a bill of the 15th.
        Calendar today = Calendar.getInstance();
        // From the 10th on, the bill is moved to the 5th of this month; before the 10th, to the
        // 15th of the month before.
        boolean late = today.get(Calendar.DAY_OF_MONTH) >= 10;
        Calendar moved = (Calendar) today.clone();
        moved.add(Calendar.MONTH, late ? 0 : -1);
        moved.set(Calendar.DAY_OF_MONTH, late ? 5 : 15);
        write("food", "-300", today.getTimeInMillis(), "");
        write("food", "-5", moved.getTimeInMillis(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        String before = late ? "Expense: -305" : "Expense: -300";
        String after = late ? "Expense: -300" : "Expense: -305";
        await(() -> text(main, R.id.appbar_expand_expense_total).equals(before));

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.settings_first_day_of_month).performClick();
        ListView days = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list is zero-based, so position 9 is day 10.
        days.performItemClick(days, 9, 9);
        assertEquals("First day of the month: 10", shown(settings.get().findViewById(R.id.settings_first_day_of_month)));
        // Going back finishes the settings screen, and the main screen then recounts with the new
        // first day.
        settings.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.get().isFinishing());
        await(() -> text(main, R.id.appbar_expand_expense_total).equals(after));
    }

    @Test
    public void aBudgetBelongsToTheMonthItsPeriodStartsIn() throws Exception {
        // Periods run from the 10th of one month to the 9th of the next.
        app.bill.CategoryStore.getMainPrefs().edit().putString("first_day_of_month", "10").commit();
        Target march = new Target();
        march.targetMonth = "2024-03";
        new ValueRecorder(march).recordValue(new BigDecimal("800"));
        // Recording a second value for March leaves 1000, the later one.
        new ValueRecorder(march).recordValue(new BigDecimal("1000"));
        // 5 April lies in the period from 10 March, whose budget is March's.
        assertEquals("2024-03 1000", budgetOn(at(2024, 4, 5, 12, 0)));
        // A period with no budget yet starts with the month before's.
        assertEquals("2024-04 1000", budgetOn(at(2024, 4, 10, 12, 0)));
        // 9 March lies in the period from 10 February. Neither February nor January has a budget,
        // so the amount is 0.
        assertEquals("2024-02 0", budgetOn(at(2024, 3, 9, 12, 0)));
    }

    /**
     * Returns "targetMonth amount" for the budget of the period that contains the given time.
     */
    static String budgetOn(long time) throws Exception {
        DateRangeViewModel vm = new DateRangeViewModel();
        vm.refresh(new Date(AppHelpers.periodRange(AppHelpers.shared, new Date(time)).getFirst()), ExpandMode.expand, true, true);
        await(() -> vm.expandData.getValue() != null);
        MonthlySummary summary = vm.expandData.getValue();
        return summary.target.targetMonth + " " + summary.target.amount;
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String shown(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
