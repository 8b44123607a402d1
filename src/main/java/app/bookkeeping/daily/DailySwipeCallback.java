/*
 * Kotlin one-argument callback that reacts to a refresh result on a DailyFragment. invoke unboxes
 * the argument as a Boolean and passes it to onRefreshResult. Mode 0 reloads the list only when
 * the result is true, and always clears the fragment's loading-more flag. Any other mode ignores
 * the result and posts a DailyRunnable with mode 1 onto the swipe view, to run one second later.
 */
package app.bookkeeping.daily;

import com.hg.moneymanager.budgetapp.databinding.FragmentDailyBinding;

import com.torrenix.ui.daily.DailyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DailySwipeCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final DailyFragment fragment;

    public DailySwipeCallback(DailyFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // The argument is cast and unboxed. A null or non-Boolean value throws here,
                // before onRefreshResult runs.
                onRefreshResult((Boolean) value);
                return result;
            default:
                onRefreshResult((Boolean) value);
                return result;
        }
    }

    public final void onRefreshResult(boolean refreshed) {
        DailyFragment fragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 0:
                if (refreshed) {
                    fragment.refreshList(true);
                }
                // The flag is cleared for both a true and a false result, so a false result still
                // ends the loading-more state.
                fragment.isLoadingMore = false;
                break;
            default:
                FragmentDailyBinding binding = fragment.binding;
                if (binding != null) {
                    // The delay is 1000 ms. That runnable then posts a null view-model state,
                    // reloads with true, and stops the spinner. A null binding throws instead, and
                    // nothing is scheduled.
                    binding.swipeRefresh.postDelayed(new DailyRunnable(fragment, 1), 1000L);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
