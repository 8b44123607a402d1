/*
 * The result of measuring a lazy list. It wraps a general measure outcome and adds the
 * list-specific data: the first item and its offset, whether forward scrolling is possible, a
 * main-axis offset, the visible items and the total item count. Width, height, alignment lines and
 * child placement are all delegated to the wrapped outcome.
 */
package app.lazy;

import java.util.List;
import java.util.Map;

import app.gestures.LayoutOrientation;
import app.measurement.Intrinsics;
import app.util.MeasureOutcome;

public final class LazyListMeasureResult implements LazyItemsInfo, MeasureOutcome {
    public final MeasuredItem firstItem;
    public final int firstItemOffset;
    public final boolean canScrollForward;
    public final MeasureOutcome $result;
    public final float mainAxisOffset;
    public final List visibleItems;
    public final int totalItemsCount;

    public LazyListMeasureResult(MeasuredItem firstItem, int firstItemOffset, boolean canScrollForward, float mainAxisOffset, MeasureOutcome measureResult, List visibleItems, int totalItemsCount, LayoutOrientation orientation) {
        // Both arguments must be non-null. Only the outcome is stored.
        Intrinsics.checkNotNullParameter(measureResult, "measureResult");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.firstItem = firstItem;
        this.firstItemOffset = firstItemOffset;
        this.canScrollForward = canScrollForward;
        this.mainAxisOffset = mainAxisOffset;
        this.visibleItems = visibleItems;
        this.totalItemsCount = totalItemsCount;
        this.$result = measureResult;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.$result.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.$result.placeChildren();
    }

    @Override
    public final List getItems() {
        // Holds only the visible items, so its size can be smaller than getItemCount.
        return this.visibleItems;
    }

    @Override
    public final int getItemCount() {
        return this.totalItemsCount;
    }

    @Override
    public final int getHeight() {
        return this.$result.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.$result.getWidth();
    }
}
