package app.bookkeeping.daily;

import androidx.appcompat.widget.o4_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrenix.ui.daily.DailyFragment;

import app.measurement.z3_2;

/**
 * Runnable that stops the swipe-refresh spinner. Mode 1 first clears the state and reloads the
 * list.
 */
public final class DailyRunnable implements Runnable {
    public final int mode;
    public final DailyFragment fragment;

    public DailyRunnable(DailyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DailyFragment fragment = this.fragment;
        int mode = this.mode;
        // A null binding ends in a throw, and the spinner is then left running.
        switch (mode) {
            case 0:
                z3_2.D(fragment, "this$0");
                o4_2 binding = fragment.binding;
                if (binding != null) {
                    ((SwipeRefreshLayout) binding.g).setRefreshing(false);
                    return;
                } else {
                    z3_2.x0("binding");
                    throw null;
                }
            // The order is: stateLiveData.j(null), then the reload with true, then the spinner
            // stops.
            default:
                z3_2.D(fragment, "this$0");
                int defaultMode = DailyFragment.DEFAULT_MODE;
                AdViewModel dailyViewModel = fragment.dailyViewModel;
                // If dailyViewModel or binding is null this ends in a throw, and
                // setRefreshing(false) never runs.
                if (dailyViewModel != null) {
                    dailyViewModel.stateLiveData.j(null);
                    fragment.refreshList(true);
                    o4_2 binding2 = fragment.binding;
                    if (binding2 != null) {
                        ((SwipeRefreshLayout) binding2.g).setRefreshing(false);
                        return;
                    } else {
                        z3_2.x0("binding");
                        throw null;
                    }
                } else {
                    z3_2.x0("dailyViewModel");
                    throw null;
                }
        }
    }
}
