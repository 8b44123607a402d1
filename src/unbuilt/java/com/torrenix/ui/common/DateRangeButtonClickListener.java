package com.torrenix.ui.common;

import android.view.View;

import com.google.android.material.datepicker.g0;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.datepicker.t_2;
import com.hg.moneymanager.budgetapp.R;

import java.text.SimpleDateFormat;

import app.measurement.Intrinsics;

// Open a date picker when the custom start or end button is clicked.
public final class DateRangeButtonClickListener implements View.OnClickListener {
    public final int which;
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

        switch (i) {
            case 0: {
                int i2 = BottomDateRangeSelector.CustomDateRangeFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(customDateRangeFragment, "this$0");
                Intrinsics.checkNotNullParameter(formatter, "$formatter");
                // Both branches build the same picker; only the title string and the callback
                // differ.
                s_2 builder = new s_2(new g0());
                builder.c = R.string.start_year;
                t_2 picker = builder.a();

                // Tag 1 routes the chosen millis to the start action, which also pulls the end
                // date forward if needed.
                picker.T0.add(new DateSelectionCallback(1, new StartDateSelectedAction(customDateRangeFragment, formatter)));
                // Both pickers share the tag "date" on the fragment's manager.
                picker.l0(customDateRangeFragment.s(), "date");
                return;
            }
            default: {
                int i3 = BottomDateRangeSelector.CustomDateRangeFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(customDateRangeFragment, "this$0");
                Intrinsics.checkNotNullParameter(formatter, "$formatter");
                s_2 builder = new s_2(new g0());
                builder.c = R.string.end_year;
                t_2 picker = builder.a();

                // Tag 0 routes the result to the end action, which also pulls the start date back
                // if needed.
                picker.T0.add(new DateSelectionCallback(0, new EndDateSelectedAction(customDateRangeFragment, formatter)));
                picker.l0(customDateRangeFragment.s(), "date");
                return;
            }
        }
    }
}
