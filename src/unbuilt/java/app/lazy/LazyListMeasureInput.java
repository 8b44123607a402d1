/*
 * An immutable bundle of the inputs for one lazy-list measure pass. It holds the first visible
 * index and its scroll offset, the measure scope, the reverse and orientation flags, the alignment
 * objects, the paddings before and after the content, the placement animator, and the constraints
 * packed into one long.
 */
package app.lazy;

import app.lazylayout.LazyMeasureScope;
import app.ui.HorizontalAlignment;
import app.ui.VerticalAlignment;

public final class LazyListMeasureInput {
    public final int beforeContentPadding;
    public final HorizontalAlignment arrangement;
    public final long constraints;
    public final int afterContentPadding;
    public final ItemPlacementAnimator state;
    public final VerticalAlignment alignment;
    public final int index;
    public final int offset;
    public final boolean reverse;
    public final LazyMeasureScope scope;
    public final boolean vertical;

    public LazyListMeasureInput(int index, int offset, LazyMeasureScope scope, boolean reverse, HorizontalAlignment arrangement, VerticalAlignment alignment, boolean vertical, int beforeContentPadding, int afterContentPadding, ItemPlacementAnimator state, long constraints) {
        this.index = index;
        this.offset = offset;
        this.scope = scope;
        this.reverse = reverse;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.vertical = vertical;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.state = state;
        this.constraints = constraints;
    }
}
