/*
 * A dialog button handler whose kind chooses one of three actions, with first and second holding
 * the objects that action casts back. Kind 0 applies a dark-mode choice: it saves the index in
 * preferences, reports it and queues DarkModeRunnable. Kind 1 hides a category, moves it to the
 * end of its list, saves the list for its type, removes it from the adapter and posts a removal
 * notification. Every other kind copies the date picked in a DatePicker onto the bill being edited
 * and keeps the bill's time of day.
 */
package app.actions;

import android.content.DialogInterface;
import android.widget.DatePicker;

import app.ads.TaskQueues;
import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bookkeeping.daily.CategoryAdapter;
import app.util.AppHelpers;
import events.Analytics;
import kotlin.TuplesKt;

import com.torrenix.MainActivity;
import com.torrenix.ui.category.CategorySettingActivityFragment;

import com.torrenix.ui.daily.DailyInputActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The types of first and second depend on kind: IntRef and MainActivity for 0, Category and
     * the category list fragment for 1, DatePicker and DailyInputActivity otherwise; a mismatch
     * fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object first, second;

    public DialogClickListener(Object obj, int i, Object other) {
        kind = i;
        first = obj;
        second = other;
    }

    @Override
    public final void onClick(DialogInterface dialog, int optionIndex) {
        switch (kind) {
            case 0: {
                Ref.IntRef checkedIndex = (Ref.IntRef) first;
                MainActivity mainActivity = (MainActivity) second;
                
                Intrinsics.checkNotNullParameter(checkedIndex, "$checkedIndex");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // Writing into the shared IntRef lets every holder of that reference see the newly
                // checked option.
                checkedIndex.element = optionIndex;
                // The index is saved as its decimal string, for example 2 becomes "2". apply()
                // writes it asynchronously.
                CategoryStore.getMainPrefs().edit().putString("dark_theme_mode", String.valueOf(optionIndex)).apply();
                // Indices 0 and 1 each get their own label; any other index, including 2, gets the
                // third.
                String result = optionIndex != 0 ? optionIndex != 1 ? "自动" : "开" : "关";
                AppHelpers.reportEvent(mainActivity, "UM_KEY_DARK_MODE_RESULT", MapsKt.mapOf(new Pair("a_result", result)));
                // The mode switch is queued only after the dialog is dismissed and the choice
                // saved.
                TaskQueues.execute(TaskQueues.createMainQueue(), new DarkModeRunnable(optionIndex));
                return;
            }
            default: {
                DatePicker datePicker = (DatePicker) first;
                DailyInputActivity dailyInputActivity = (DailyInputActivity) second;
                Intrinsics.checkNotNullParameter(dailyInputActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                // Calendar.getInstance starts at the current moment, but only year, month and day
                // of this value are copied onto the bill below, so its time of day is ignored.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, datePicker.getYear());
                instance.set(Calendar.MONTH, datePicker.getMonth());
                instance.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                Date time = instance.getTime();
                long time2 = time.getTime();

                Bill bill = dailyInputActivity.currentItem;
                long j = bill.getTimeInMillis();
                Calendar dateTime = Calendar.getInstance();
                dateTime.setTimeInMillis(j);
                Calendar dateCal = Calendar.getInstance();
                dateCal.setTimeInMillis(time2);
                // Only the date fields are replaced. For example, a bill at 14:30 on 3 May with 10
                // June picked becomes 14:30 on 10 June.
                dateTime.set(Calendar.YEAR, dateCal.get(Calendar.YEAR));
                dateTime.set(Calendar.MONTH, dateCal.get(Calendar.MONTH));
                dateTime.set(Calendar.DAY_OF_MONTH, dateCal.get(Calendar.DAY_OF_MONTH));
                bill.setTimeInMillis(dateTime.getTimeInMillis());
                // Called after the bill's time is written, so the refresh sees the new date.
                dailyInputActivity.updateDateTime();
                return;
            }
            case 1: {
                Category category = (Category) first;
                CategorySettingActivityFragment.CategoryListFragment categoryListFragment = (CategorySettingActivityFragment.CategoryListFragment) second;
                
                Intrinsics.checkNotNullParameter(categoryListFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                Intrinsics.checkNotNull(category);
                // remove followed by add moves the category to the end of the list. remove takes
                // only the first occurrence, and a category not in the list is simply appended.
                category.setInvisible(true);
                ArrayList list = categoryListFragment.getCategories();
                list.remove(category);
                list.add(category);

                // The category's custom color is dropped by its UUID string.
                CategoryStore.removeCustomColor(category.getStringUUID());

                // Only INCOME and EXPENSES lists are saved; any other type changes only the
                // in-memory list.
                switch (categoryListFragment.getCategoryType()) {
                    case INCOME: {
                        Intrinsics.checkNotNullParameter(list, "newList");
                        CategoryStore.saveIncome(list);
                        break;
                    }
                    case EXPENSES: {
                        Intrinsics.checkNotNullParameter(list, "newList");
                        CategoryStore.saveExpenses(list);
                        break;
                    }
                    default:
                        break;
                }

                CategoryAdapter categoryAdapter = categoryListFragment.adapter;
                // The adapter is a late-initialised property, so this throws if it was never set,
                // after the list has already been saved.
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList items = categoryAdapter.items;
                // The position is looked up before removal because notifyItemRangeRemoved needs
                // the index the item had.
                int indexOf = items.indexOf(category);
                items.remove(category);
                categoryAdapter.notifyItemRangeRemoved(indexOf, 1);

                // Listeners receive the hidden category under the key "category".
                Analytics.shared.post("CategoryRemovedNotification", MapsKt.mapOf(TuplesKt.to("category", category)));
                return;
            }
        }
    }
}
