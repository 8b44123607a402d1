/*
 * Runs when the end picker's positive button is pressed. The selection, a Long of epoch
 * milliseconds, becomes the fragment's end date and the text of the end button. If the stored
 * start date is later than the new end, the start is set to that same Date and its button is
 * relabelled, so start never ends up after end.
 */
package com.torrenix.ui.common;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EndDateSelectedAction extends Lambda implements Function1 {
    public final BottomDateRangeSelector.CustomDateRangeFragment selector;
    public final SimpleDateFormat formatter;

    public EndDateSelectedAction(
            BottomDateRangeSelector.CustomDateRangeFragment selector,
            SimpleDateFormat formatter) {
        super(1);
        this.selector = selector;
        this.formatter = formatter;
    }
    @Override
    public final Object invoke(Object obj) {
        // The cast accepts null, but the check below then throws, so a null selection changes
        // nothing.
        Long l = (Long) obj;
        Date date = new Date();
        Intrinsics.checkNotNullExpressionValue(l, "e");
        date.setTime(l);
        BottomDateRangeSelector.CustomDateRangeFragment customDateRangeFragment = this.selector;
        customDateRangeFragment.getClass();
        customDateRangeFragment.endDate = date;
        // thirdView holds the end date, and fifthView, written below, holds the start date;
        // StartDateSelectedAction uses the same pair.
        TextView endButton = (MaterialButton) customDateRangeFragment.binding.thirdView;
        SimpleDateFormat simpleDateFormat = this.formatter;
        endButton.setText(simpleDateFormat.format(customDateRangeFragment.endDate));
        // Example: with the start at 2,000 ms and the end picked at 1,000 ms, both dates become
        // 1,000 ms.
        if (customDateRangeFragment.startDate.getTime() > l) {
            Date date2 = customDateRangeFragment.endDate;
            Intrinsics.checkNotNullParameter(date2, "<set-?>");
            // Both fields now refer to one Date instance; each new selection replaces the field
            // with a new Date object instead of changing that shared one.
            customDateRangeFragment.startDate = date2;
            ((MaterialButton) customDateRangeFragment.binding.fifthView).setText(simpleDateFormat.format(customDateRangeFragment.startDate));
        }
        return Unit.INSTANCE;
    }
}
