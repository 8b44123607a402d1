/*
 * Kotlin no-argument callback that reloads a DailyFragment's list. invoke always delegates to
 * runAction, and the mode chosen at construction decides what runAction does. Mode 0 only reloads
 * with false. Any other mode reloads with true and then scrolls the daily list back to its first
 * row. The scroll needs the fragment's binding to be set already.
 */
package app.bookkeeping.daily;

import com.hg.moneymanager.budgetapp.databinding.FragmentDailyBinding;

import com.torrenix.ui.daily.DailyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DailyRefreshAction extends Lambda implements Function0 {
    public final int mode;
    public final DailyFragment fragment;

    public DailyRefreshAction(DailyFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        // Both branches call runAction, so the mode only matters inside that method, and the
        // caller always gets Unit back.
        int mode = this.mode;
        switch (mode) {
            case 0:
                runAction();
                return result;
            default:
                runAction();
                return result;
        }
    }

    /**
     * Mode 0 passes false and never touches the binding. Other modes pass true, then scroll to
     * position 0. A null binding raises Kotlin's uninitialized-property exception instead of
     * scrolling, after the reload has already run.
     */
    public final void runAction() {
        DailyFragment fragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 0:
                fragment.refreshList(false);
                break;
            default:
                fragment.refreshList(true);
                FragmentDailyBinding binding = fragment.binding;
                if (binding != null) {
                    binding.dailyList.scrollToPosition(0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // The preceding Kotlin call always throws, so this line is never reached. It
                    // only marks the branch as ending for the compiler.
                    throw null;
                }
        }
    }
}
