/*
 * Zero-argument callback whose result depends on kind. Kind 0 turns a list's scroll position into
 * one float, kind 1 returns the ItemProvider now held in a ValueState, and any other kind builds a
 * new ChartSeries from a SeriesSource and FlagKeys.INSTANCE on every call. source is cast by kind,
 * so kind and source must match.
 */
package app.jobs;

import flags.FlagKeys;
import functions.Callback0;
import internal.LambdaBase;
import lazylist.ItemIndex;
import lazylist.ListState;
import runtime.MutableValueState;
import runtime.ValueState;
import series.SeriesSource;
import snapshot.SnapshotValue;

public final class LazyValueCallback extends LambdaBase implements Callback0 {
    public final int kind;
    public final Object source;

    public LazyValueCallback(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                ListState state = ((ScrollParams) source).spec;
                float firstIndex = ((ItemIndex) ((MutableValueState) (SnapshotValue) state.position.indexState).getValue()).value;
                // The offset is divided by 100000 and added to the index, so index 3 with offset
                // 250 gives 3.0025.
                return Float.valueOf((((Number) ((MutableValueState) (SnapshotValue) state.position.offsetState).getValue()).intValue() / 100000.0f) + firstIndex);
            case 1:
                return (ItemProvider) ((ValueState) source).getValue();
            default:
                FlagKeys keys = FlagKeys.INSTANCE;
                SeriesSource registry = (SeriesSource) source;
                return new ChartSeries(registry, keys);
        }
    }
}
