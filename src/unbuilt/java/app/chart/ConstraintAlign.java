/*
 * A shared constraint block that centres an element horizontally between its parent's start and
 * end and attaches its bottom to the parent's bottom with zero margin.
 */
package app.chart;

import callbacks.Callback;
import checks.Guards;
import constraints.ConstraintBlock;
import constraints.HorizontalEdge;
import constraints.LayoutRef;
import constraints.VerticalEdge;
import lambdas.LambdaBase;
import results.UnitResult;
import types.GsonTypes;

public final class ConstraintAlign extends LambdaBase implements Callback {
    public static final ConstraintAlign INSTANCE;


    @Override
    public final Object invoke(Object object) {
        ConstraintBlock block = (ConstraintBlock) object;
        // The receiver must not be null. It is checked under the name $this$constrainAs before any
        // link is made.
        Guards.checkParameter(block, "$this$constrainAs");
        LayoutRef parent = block.parent;
        VerticalEdge parentStart = parent.start;
        GsonTypes.link(block.start, parentStart);
        VerticalEdge parentEnd = parent.end;
        GsonTypes.link(block.end, parentEnd);
        HorizontalEdge parentBottom = parent.bottom;
        // Only the bottom link takes an explicit margin, 0. The trailing 6 is passed to
        // linkWithMargin unchanged.
        GsonTypes.linkWithMargin(block.bottom, parentBottom, 0.0f, 6);
        return UnitResult.INSTANCE;
    }

    static {
        INSTANCE = new ConstraintAlign();
    }

    public ConstraintAlign() {
        super(1);
    }
}
