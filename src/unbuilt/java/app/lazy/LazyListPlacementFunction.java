package app.lazy;

import app.collections.FlagKeys;
import app.functions.Callback;
import app.functions.Callback3;
import app.lambda.LambdaBase;
import app.lazylayout.LazyMeasureScope;
import app.math.ConstraintsUtil;
import app.measurement.Intrinsics;

/**
 * A three-argument layout callback. It takes two int extents and a placement callback, adds the
 * captured cross-axis size to the first and the main-axis size to the second, clamps each to the
 * captured constraints, and then calls the scope's layout with FlagKeys.empty and the placement
 * callback.
 */
public final class LazyListPlacementFunction extends LambdaBase implements Callback3 {
    public final LazyMeasureScope $this_null;
    public final long $constraints;
    public final int $crossAxisSize;
    public final int $mainAxisSize;

    public LazyListPlacementFunction(LazyMeasureScope scope, long constraints, int crossAxisSize, int mainAxisSize) {
        super(3);
        this.$this_null = scope;
        this.$constraints = constraints;
        this.$crossAxisSize = crossAxisSize;
        this.$mainAxisSize = mainAxisSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        Callback callback = (Callback) obj3;
        Intrinsics.checkNotNullParameter(callback, "placement");
        int width = intValue + this.$crossAxisSize;
        long constraints = this.$constraints;
        // The cross-axis size is added to the width and the main-axis size to the height. Example:
        // 20 + 300 = 320, then clamped to the constraint's width range.
        int t = ConstraintsUtil.constrainWidth(width, constraints);
        int s = ConstraintsUtil.constrainHeight(intValue2 + this.$mainAxisSize, constraints);
        FlagKeys flagKeys = FlagKeys.empty;
        return this.$this_null.layout(t, s, flagKeys, callback);
    }
}
