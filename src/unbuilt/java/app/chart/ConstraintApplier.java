/*
 * Applies one of five constraint sets to a block, chosen by `kind`. Each set places the block
 * relative to the shared `referenceAnchor` and to the parent. Kinds 0 and 1 align the block to the
 * parent: kind 0 sets its top below the anchor's bottom with margin 8, and kind 1 sets its top
 * level with the anchor's top. Kind 2 starts the block at the parent's start below the anchor.
 * Kind 3 lines its end up with the anchor's end below it. Any other kind pins the start and the
 * bottom to the parent, places the top 4 below the anchor, and adds a sizing task.
 */
package app.chart;

import app.ui.clickable.ScopedTask;
import callbacks.Callback;
import checks.Guards;
import constraints.ConstraintBlock;
import constraints.HorizontalEdge;
import constraints.LayoutRef;
import constraints.SizeSpec;
import constraints.VerticalEdge;
import lambdas.LambdaBase;
import results.UnitResult;
import store.AdFlagStore;
import types.GsonTypes;

public final class ConstraintApplier extends LambdaBase implements Callback {
    public final int kind;
    public final LayoutRef referenceAnchor;

    /**
     * Any kind above 3, and any negative kind, falls to the default set.
     */
    public final void apply(ConstraintBlock block) {
        int i = this.kind;
        LayoutRef anchor = this.referenceAnchor;
        switch (i) {
            case 0: {
                Intrinsics(block);
                ConstraintBlock.alignTo(block, block.parent);
                HorizontalEdge anchorBottom = anchor.bottom;
                // Margin 8 leaves a gap between the anchor's bottom and this block's top.
                GsonTypes.linkWithMargin(block.top, anchorBottom, 8, 4);
                return;
            }

            case 1:
                Intrinsics(block);
                ConstraintBlock.alignTo(block, block.parent);
                GsonTypes.linkWithMargin(block.top, anchor.top, 0.0f, 6);
                return;

            case 2: {
                Intrinsics(block);
                VerticalEdge parentStart = block.parent.start;
                GsonTypes.link(block.start, parentStart);
                HorizontalEdge anchorBottom = anchor.bottom;
                GsonTypes.linkWithMargin(block.top, anchorBottom, 8, 4);
                return;
            }

            case 3: {
                Intrinsics(block);
                VerticalEdge anchorEnd = anchor.end;
                GsonTypes.link(block.end, anchorEnd);
                HorizontalEdge anchorBottom = anchor.bottom;
                GsonTypes.linkWithMargin(block.top, anchorBottom, 8, 4);
                return;
            }

            default: {
                Intrinsics(block);
                LayoutRef parent = block.parent;
                VerticalEdge parentStart = parent.start;
                GsonTypes.link(block.start, parentStart);
                GsonTypes.linkWithMargin(block.bottom, parent.bottom, 0.0f, 6);
                HorizontalEdge anchorBottom = anchor.bottom;
                GsonTypes.linkWithMargin(block.top, anchorBottom, 4, 4);
                // The SizeSpec wraps AdFlagStore.fillSpec. This is the only kind that also ties
                // the bottom, so the block is bounded on both vertical sides.
                SizeSpec spec = new SizeSpec(AdFlagStore.fillSpec);
                // applied when the constraint block is resolved
                block.tasks.add(new ScopedTask(block, 25, spec));
                return;
            }
        }
    }

    /**
     * Rejects a null block under the receiver name $this$constrainAs. Every kind calls it first.
     */
    private static void Intrinsics(ConstraintBlock block) {
        Guards.checkParameter(block, "$this$constrainAs");
    }

    @Override
    public final Object invoke(Object object) {
        UnitResult unitResult = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                apply((ConstraintBlock) object);
                break;

            case 1:
                apply((ConstraintBlock) object);
                break;

            case 2:
                apply((ConstraintBlock) object);
                break;

            case 3:
                apply((ConstraintBlock) object);
                break;

            default:
                apply((ConstraintBlock) object);
                break;
        }

        return unitResult;
    }

    /**
     * The arguments are the anchor, then the kind. Every kind reads the anchor's edges, so it must
     * be set.
     */
    public ConstraintApplier(LayoutRef anchor,
                             int n) {
        super(1);
        this.kind = n;
        this.referenceAnchor = anchor;
    }
}
