/*
 * One laid-out list item: its placeables, each with an offset, plus the bounds and direction used
 * to place them. The constructor records whether any placeable carries an animation spec.
 * placeItems walks the placeables in order. For each one it picks the stored or the animated
 * offset, mirrors it for reverse layout, adds the content offset, and places it, mirroring x again
 * for a horizontal list when the layout direction is not Ltr.
 */
package app.lazy;

import java.util.ArrayList;
import java.util.List;

import app.animation.PlacementAnimationSpec;
import app.gestures.NoOpLayerBlock;
import app.measurement.Intrinsics;
import app.unit.Direction;
import app.unit.PackedOffset;
import app.util.PlaceableDefaults;
import app.util.PlaceableItem;
import app.util.PlacementCompanion;
import app.util.PlacementContext;

public final class LazyListItemPlacement {
    /**
     * Used only when reverseLayout is set, to mirror positions along the main axis.
     */
    public final int mainAxisLayoutSize;
    public final Object key;
    public final int crossAxisSize;
    /**
     * mainAxisStart and mainAxisEnd bound the visible main-axis range that placeItems checks
     * animated items against.
     */
    public final int mainAxisEnd;
    public final int mainAxisStart;
    /**
     * Packed offset that is added to every placeable's position after any reverse-layout
     * mirroring.
     */
    public final long contentOffset;
    public final boolean hasAnimations;
    public final int index;
    public final boolean isVertical;
    public final int lane;
    public final boolean reverseLayout;
    public final List placeables;
    /**
     * Supplies the per-key animation buffers and the coroutine scope that animation tasks are
     * launched in.
     */
    public final ItemPlacementAnimator state;

    public LazyListItemPlacement(int index, int lane, Object key, int crossAxisSize, int mainAxisEnd, int mainAxisStart, boolean isVertical, ArrayList placeables, ItemPlacementAnimator state, long contentOffset, boolean reverseLayout, int mainAxisLayoutSize) {
        this.index = index;
        this.lane = lane;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.mainAxisEnd = mainAxisEnd;
        this.mainAxisStart = mainAxisStart;
        this.isVertical = isVertical;
        this.placeables = placeables;
        this.state = state;
        this.contentOffset = contentOffset;
        this.reverseLayout = reverseLayout;
        this.mainAxisLayoutSize = mainAxisLayoutSize;
        int size = placeables.size();
        boolean z = false;
        // The loop stops at the first placeable whose parent data is an animation spec. A
        // placeable list with no such entries, or an empty one, leaves hasAnimations false.
        for (int i = 0; i < size; i++) {
            if (getAnimation(i) != null) {
                z = true;
                break;
            }
        }
        this.hasAnimations = z;
    }

    public final PlacementAnimationSpec getAnimation(int i) {
        // Returns the spec only when the placeable's parent data is a PlacementAnimationSpec; any
        // other parent data gives null.
        Object d = ((PlaceableWithOffset) this.placeables.get(i)).placeable.parentData();
        if (d instanceof PlacementAnimationSpec) {
            return (PlacementAnimationSpec) d;
        }
        return null;
    }

    public final long getOffset(int i) {
        return ((PlaceableWithOffset) this.placeables.get(i)).offset;
    }

    public final void placeItems(PlacementContext scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        List list = this.placeables;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PlaceableItem placeable = ((PlaceableWithOffset) list.get(i)).placeable;
            int mainAxisSize = this.isVertical ? placeable.height : placeable.width;
            // The largest main-axis start at which this placeable still fits before mainAxisEnd.
            // Example: end 1000 and height 200 give 800.
            int maxOffset = this.mainAxisEnd - mainAxisSize;
            long offset;
            placement:
            {
                if (getAnimation(i) != null) {
                    offset = getOffset(i);
                    ItemPlacementAnimator animator = this.state;
                    Object key = this.key;
                    Intrinsics.checkNotNullParameter(key, "key");
                    // With no buffer for this key, the placeable keeps its stored offset even
                    // though it has an animation spec.
                    LazyPlacementBuffer buffer = (LazyPlacementBuffer) animator.itemBuffers.get(key);
                    if (buffer != null) {
                        ItemAnimation animation = (ItemAnimation) buffer.items.get(i);
                        long current = ((PackedOffset) animation.offsetAnimatable.value()).packedValue;
                        long base = buffer.offset;
                        int currentY = PackedOffset.getY(current);
                        // The current position is the animatable's value plus the buffer's base
                        // offset. The x parts (high 32 bits) and the y parts are added separately.
                        offset = com.bumptech.glide.e_2.b(((int) (current >> 32)) + ((int) (base >> 32)), PackedOffset.getY(base) + currentY);
                        long target = animation.targetOffset;
                        long targetBase = buffer.offset;
                        int targetY = PackedOffset.getY(target);
                        long targetOffset = com.bumptech.glide.e_2.b(((int) (target >> 32)) + ((int) (targetBase >> 32)), PackedOffset.getY(targetBase) + targetY);
                        if ((Boolean) animation.inProgress.getValue()) {
                            // Skip the animation when the item ends up past both edges of the visible range
                            if (!(animator.mainAxisOf(targetOffset) > maxOffset && animator.mainAxisOf(offset) > maxOffset)) {
                                int targetMainAxis = animator.mainAxisOf(targetOffset);
                                int minOffset = this.mainAxisStart;
                                if (!(targetMainAxis < minOffset && animator.mainAxisOf(offset) < minOffset)) {
                                    break placement;
                                }
                            }
                            AnimateItemTask task = new AnimateItemTask(animation, null);
                            Intrinsics.launch(animator.coroutineScope, null, null, task, 3);
                        }
                    }
                } else {
                    offset = getOffset(i);
                }
            }
            boolean reverseLayout = this.reverseLayout;
            boolean isVertical = this.isVertical;
            // Mirrors only the main axis: x for horizontal lists, y for vertical ones. Example:
            // layout size 1000, y 100 and height 200 give y 700.
            if (reverseLayout) {
                int layoutSize = this.mainAxisLayoutSize;
                int x = (int) (offset >> 32);
                if (!isVertical) {
                    x = layoutSize - x - (isVertical ? placeable.height : placeable.width);
                }
                offset = com.bumptech.glide.e_2.b(x, isVertical ? layoutSize - PackedOffset.getY(offset) - (isVertical ? placeable.height : placeable.width) : PackedOffset.getY(offset));
            }
            long j3 = this.contentOffset;
            if (isVertical) {
                int b4 = PackedOffset.getY(offset);
                PlacementContext.place(scope, placeable, com.bumptech.glide.e_2.b(((int) (offset >> 32)) + ((int) (j3 >> 32)), PackedOffset.getY(j3) + b4));
            } else {
                int b5 = PackedOffset.getY(offset);
                long b6 = com.bumptech.glide.e_2.b(((int) (offset >> 32)) + ((int) (j3 >> 32)), PackedOffset.getY(j3) + b5);
                PlacementCompanion companion = PlacementContext.companion;
                int flags = PlaceableDefaults.flags;
                NoOpLayerBlock layerBlock = NoOpLayerBlock.instance;
                // When the layout direction is not Ltr and the parent has a width, x is flipped to
                // parentWidth - width - x before the apparent offset is added. Example: 1080 - 300
                // - 100 = 680. A parent width of 0 skips the flip.
                if (PlacementContext.layoutDirection != Direction.Ltr && PlacementContext.parentWidth(scope) != 0) {
                    long b7 = com.bumptech.glide.e_2.b(PlacementContext.parentWidth(scope) - placeable.width - ((int) (b6 >> 32)), PackedOffset.getY(b6));
                    long apparent = placeable.apparentOffset();
                    int b8 = PackedOffset.getY(b7);
                    // Places at z-index 0 with a no-op layer block.
                    placeable.placeAt(com.bumptech.glide.e_2.b(((int) (b7 >> 32)) + ((int) (apparent >> 32)), PackedOffset.getY(apparent) + b8), 0.0f, layerBlock);
                } else {
                    long apparent2 = placeable.apparentOffset();
                    int b9 = PackedOffset.getY(b6);
                    placeable.placeAt(com.bumptech.glide.e_2.b(((int) (b6 >> 32)) + ((int) (apparent2 >> 32)), PackedOffset.getY(apparent2) + b9), 0.0f, layerBlock);
                }
            }
        }
    }
}
