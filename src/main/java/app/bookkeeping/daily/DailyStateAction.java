package app.bookkeeping.daily;

import app.ads2.DelegatingAdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that sets needsRebuild on a DelegatingAdView and then calls notifyDataSetChanged(). Every mode
 * does exactly the same thing.
 */
public final class DailyStateAction extends Lambda implements Function0 {
    public final int mode;
    public final DelegatingAdView state;

    public DailyStateAction(DelegatingAdView state, int mode) {
        super(0);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        DelegatingAdView state = this.state;
        // The flag is always set before notifyDataSetChanged(), so the rows are rebuilt from the
        // groups.
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        state.setNeedsRebuild(true);
                        state.notifyDataSetChanged();
                        return result;
                    default:
                        state.setNeedsRebuild(true);
                        state.notifyDataSetChanged();
                        return result;
                }
            default:
                switch (mode) {
                    case 0:
                        state.setNeedsRebuild(true);
                        state.notifyDataSetChanged();
                        return result;
                    default:
                        state.setNeedsRebuild(true);
                        state.notifyDataSetChanged();
                        return result;
                }
        }
    }
}
