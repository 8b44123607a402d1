/*
 * Runs when the start picker's positive button is pressed. The selection, a Long of epoch
 * milliseconds, becomes the fragment's start date and the text of the start button. If the stored
 * end date is earlier than the new start, the end is set to that same Date and its button is
 * relabelled, so end never ends up before start.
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

public final class StartDateSelectedAction extends Lambda implements Function1 {
    public final BottomDateRangeSelector.CustomDateRangeFragment selector;
    public final SimpleDateFormat formatter;

    public StartDateSelectedAction(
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
        Intrinsics.checkNotNullExpressionValue(l, "s");
        date.setTime(l);
        BottomDateRangeSelector.CustomDateRangeFragment customDateRangeFragment = this.selector;
        customDateRangeFragment.getClass();
        customDateRangeFragment.startDate = date;
        // fifthView holds the start date, and thirdView, written below, holds the end date;
        // EndDateSelectedAction uses the same pair.
        TextView startButton = (MaterialButton) customDateRangeFragment.binding.fifthView;
        SimpleDateFormat simpleDateFormat = this.formatter;
        startButton.setText(simpleDateFormat.format(customDateRangeFragment.startDate));
        // Example: with the end at 1,000 ms and the start picked at 3,000 ms, both dates become
        // 3,000 ms.
        if (customDateRangeFragment.endDate.getTime() < l) {
            Date date2 = customDateRangeFragment.startDate;
            Intrinsics.checkNotNullParameter(date2, "<set-?>");
            // Both fields now refer to one Date instance; each new selection replaces the field
            // with a new Date object instead of changing that shared one.
            customDateRangeFragment.endDate = date2;
            ((MaterialButton) customDateRangeFragment.binding.thirdView).setText(simpleDateFormat.format(customDateRangeFragment.endDate));
        }
        return Unit.INSTANCE;
    }
}
