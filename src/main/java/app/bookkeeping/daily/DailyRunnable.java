/*
 * Runnable that finishes a swipe-to-refresh on a DailyFragment. Mode 0 only stops the swipe
 * spinner. Any other mode first posts a null state to the fragment's view model, reloads the list
 * with true, and then stops the spinner. DailySwipeCallback schedules mode 1 one second after a
 * swipe. Every path needs the fragment's binding to be initialized, and the non-zero mode also
 * needs dailyViewModel.
 */
package app.bookkeeping.daily;

import com.hg.moneymanager.budgetapp.databinding.FragmentDailyBinding;

import com.torrenix.ui.daily.DailyFragment;

import kotlin.jvm.internal.Intrinsics;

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
        switch (mode) {
            case 0:
                // Throws a null-parameter exception if the runnable was built with a null
                // fragment, before the binding is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentDailyBinding binding = fragment.binding;
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // The order is: stateLiveData.postValue(null), then the reload with true, then the spinner
            // stops.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If dailyViewModel is not yet initialized, the exception propagates before
                // anything is posted or reloaded. setRefreshing(false) is then never reached, so
                // the spinner stays on.
                AdViewModel dailyViewModel = fragment.dailyViewModel;
                if (dailyViewModel != null) {
                    dailyViewModel.stateLiveData.postValue(null);
                    fragment.refreshList(true);
                    // The binding is read again after the reload and not cached earlier, so this
                    // check sees the binding as it is once refreshList has returned.
                    FragmentDailyBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        binding2.swipeRefresh.setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyViewModel");
                    throw null;
                }
        }
    }
}
