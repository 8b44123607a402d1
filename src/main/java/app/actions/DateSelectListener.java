/*
 * A one-argument Kotlin function object that refreshes a date-range view model when invoked, with
 * kind fixed at construction choosing how. Kind 0 repositions the view model at the start of the
 * period that contains the current time. Every other kind refreshes everything in place.
 */
package app.actions;

import app.bookkeeping.daily.DateRangeViewModel;
import app.bookkeeping.daily.ExpandMode;
import app.util.AppHelpers;


import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateSelectListener extends Lambda<Unit> implements Function1<Object, Unit> {

    public final DateRangeViewModel appBarViewModel;
    public final int kind;

    public DateSelectListener(DateRangeViewModel appBarViewModel, int i) {
        // The argument 1 is the function's arity, matching Function1.
        super(1);
        kind = i;
        this.appBarViewModel = appBarViewModel;
    }

    /**
     * A bus listener; the notification's parameters are not read.
     */
    @Override
    public final Unit invoke(Object params) {
        // The cast is unchecked, so a non-Map argument still reaches onPeriodSelected, which never
        // reads it.
        onPeriodSelected((Map<String, Object>) params);
        return Unit.INSTANCE;
    }

    public final void onPeriodSelected(Map<String, Object> params) {
        switch (kind) {
            // Although written first, default still catches only kinds other than 0.
            default: {
                DateRangeViewModel dateRangeViewModel = appBarViewModel;
                Intrinsics.checkNotNullParameter(dateRangeViewModel, "$appBarViewModel");
                DateRangeViewModel.refreshAll(dateRangeViewModel);
                return;
            }
            case 0: {
                DateRangeViewModel dateRangeViewModel = appBarViewModel;
                Intrinsics.checkNotNullParameter(dateRangeViewModel, "$appBarViewModel");
                Date now = new Date();
                Date date = new Date();
                // The first element of the pair from periodRange is read as epoch milliseconds, so
                // the date becomes the start of the period containing now rather than now itself.
                date.setTime(((Number) AppHelpers.periodRange(AppHelpers.shared, now).getFirst()).longValue());
                // The view model is invalidated from that period start with ExpandMode.all,
                // instead of the lighter refreshAll used by the other kinds.
                dateRangeViewModel.invalidate(date, ExpandMode.all, true);
                return;
            }
        }
    }
}
