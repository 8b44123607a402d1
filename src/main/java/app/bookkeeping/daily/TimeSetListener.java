/*
 * Time picker callback that writes the chosen hour and minute into the current bill of a
 * DailyInputActivity and keeps the bill's date. It then shows the new time as HH:mm in the time
 * field. The bill is changed before the binding is checked, so a missing binding throws only after
 * the model has been updated.
 */
package app.bookkeeping.daily;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.bill.Bill;

import com.hg.moneymanager.budgetapp.databinding.ActivityDailyInputBinding;

import com.torrenix.ui.daily.DailyInputActivity;
import com.google.android.material.textview.MaterialTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public TimeSetListener(DailyInputActivity dailyInputActivity) {
        this.activity = dailyInputActivity;
    }

    public final DailyInputActivity activity;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        DailyInputActivity dailyInputActivity = this.activity;
        Intrinsics.checkNotNullParameter(dailyInputActivity, "this$0");
        Bill bill = dailyInputActivity.currentItem;
        long j = bill.getTimeInMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);

        // 11 is Calendar.HOUR_OF_DAY and 12 is Calendar.MINUTE; seconds and milliseconds are kept.
        // Example: a bill at 09:15:30 set to 14:05 becomes 14:05:30 on the same day.
        instance.set(11, hourOfDay);
        instance.set(12, minute);

        long j2 = instance.getTimeInMillis();
        bill.setTimeInMillis(j2);

        // HH is the 24-hour field, which matches the hourOfDay value from the picker.
        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        ActivityDailyInputBinding activityDailyInputBinding = dailyInputActivity.binding;
        if (activityDailyInputBinding != null) {
            MaterialTextView appCompatTextView = activityDailyInputBinding.inputTime;
            // The label is read back from currentItem rather than from the local calendar, so it
            // shows exactly what the bill stores.
            Date date = new Date();
            date.setTime(dailyInputActivity.currentItem.getTimeInMillis());
            appCompatTextView.setText(simpleDateFormat.format(date));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
