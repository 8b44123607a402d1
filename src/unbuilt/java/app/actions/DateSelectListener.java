package app.actions;

import app.bookkeeping.daily.DateRangeViewModel;
import app.bookkeeping.daily.ExpandMode;
import app.events.PeriodEvent;
import app.events.PeriodListener;
import app.measurement.KotlinSupport;
import app.util.AppHelpers;

import com.torrenix.MainActivity;

import java.util.Date;

/**
 * Kind 0 jumps to the period containing the current date. Every other kind just refreshes all data
 * in the view model.
 */
public final class DateSelectListener implements PeriodListener {

    public final DateRangeViewModel appBarViewModel;
    public final int kind;

    public DateSelectListener(DateRangeViewModel appBarViewModel, int i) {
        kind = i;
        this.appBarViewModel = appBarViewModel;
    }

    @Override
    public final void onPeriodSelected(PeriodEvent actionEvent) {
        switch (kind) {
            default: {
                DateRangeViewModel dateRangeViewModel = appBarViewModel;
                int i = MainActivity.DEFAULT_INT;
                
                KotlinSupport.checkNotNullParameter(dateRangeViewModel, "$appBarViewModel");
                DateRangeViewModel.refreshAll(dateRangeViewModel);
                return;
            }
            case 0: {
                DateRangeViewModel dateRangeViewModel = appBarViewModel;
                int i = MainActivity.DEFAULT_INT;
                
                KotlinSupport.checkNotNullParameter(dateRangeViewModel, "$appBarViewModel");
                Date now = new Date();
                Date date = new Date();
                // Uses the first value of the period range computed for now, in epoch
                // milliseconds, as the date to invalidate from.
                date.setTime(((Number) AppHelpers.periodRange(AppHelpers.zeta, now).a).longValue());
                dateRangeViewModel.invalidate(date, ExpandMode.all, true);
                return;
            }
        }
    }
}
