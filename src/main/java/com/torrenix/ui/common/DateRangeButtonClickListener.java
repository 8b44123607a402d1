/*
 * One click handler serves both the start button and the end button of the custom range fragment.
 * When which is 0 it builds a date picker titled with the start string; any other value builds one
 * titled with the end string. The picker's positive button passes its selection through a
 * DateSelectionCallback to StartDateSelectedAction or EndDateSelectedAction. Those actions store
 * the date in the fragment and update the button texts.
 */
package com.torrenix.ui.common;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.hg.moneymanager.budgetapp.R;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

// Open a date picker when the custom start or end button is clicked.
public final class DateRangeButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the start-date picker; every other value selects the end-date picker.
     */
    public final int which;
    /**
     * Used both as the host whose child fragment manager shows the picker and as the target that
     * the selection actions write dates into.
     */
    public final BottomDateRangeSelector.CustomDateRangeFragment selector;
    public final SimpleDateFormat formatter;

    public DateRangeButtonClickListener(
            BottomDateRangeSelector.CustomDateRangeFragment selector,
            SimpleDateFormat formatter,
            int which) {
        this.which = which;
        this.selector = selector;
        this.formatter = formatter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        SimpleDateFormat formatter = this.formatter;
        BottomDateRangeSelector.CustomDateRangeFragment customDateRangeFragment = this.selector;

        // Only 0 is matched explicitly, so any unexpected value still opens the end picker.
        switch (i) {
            case 0: {

                Intrinsics.checkNotNullParameter(customDateRangeFragment, "this$0");
                Intrinsics.checkNotNullParameter(formatter, "$formatter");
                MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(R.string.start_year);
                MaterialDatePicker picker = builder.build();

                // The first argument of DateSelectionCallback only chooses a branch inside it, and
                // both branches invoke the action the same way.
                picker.addOnPositiveButtonClickListener(new DateSelectionCallback(1, new StartDateSelectedAction(customDateRangeFragment, formatter)));
                // Shown in the fragment's child fragment manager under the tag date, the same tag
                // the end picker uses.
                picker.show(customDateRangeFragment.getChildFragmentManager(), "date");
                return;
            }
            default: {

                Intrinsics.checkNotNullParameter(customDateRangeFragment, "this$0");
                Intrinsics.checkNotNullParameter(formatter, "$formatter");
                MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(R.string.end_year);
                MaterialDatePicker picker = builder.build();

                // Uses the same formatter as the start action, so both buttons show dates in one
                // format.
                picker.addOnPositiveButtonClickListener(new DateSelectionCallback(0, new EndDateSelectedAction(customDateRangeFragment, formatter)));
                picker.show(customDateRangeFragment.getChildFragmentManager(), "date");
                return;
            }
        }
    }
}
