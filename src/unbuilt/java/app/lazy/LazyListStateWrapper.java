package app.lazy;

import app.measurement.Intrinsics;

/**
 * Holds a lazy-list state; the constructor checks it against null with checkNotNullParameter.
 */
public final class LazyListStateWrapper {
    public final LazyState state;

    public LazyListStateWrapper(LazyState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
}
