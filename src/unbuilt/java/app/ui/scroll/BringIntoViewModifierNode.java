/*
 * Bring-into-view node that also provides itself under BringIntoViewKeys.key, so nodes reading
 * that key get it as their parent. A bringIntoView request wraps this node with the caller's
 * coordinates and bounds provider in a CombinedFlow target provider. It then passes a new
 * BringIntoViewJob and the caller's continuation on to be run.
 */
package app.ui.scroll;

import base.UnitResult;

import common.CommonUtils;

import coroutine.DateSelector;

import app.coroutine.SuspendMarker;

import functions.Callback0;

import geometry.BoundsRect;

import locals.LocalKey;
import locals.LocalProvider;

import app.jobs.CombinedFlow;

import util.LayoutCoordinates;

public final class BringIntoViewModifierNode extends BringIntoViewNode implements LocalProvider, BringIntoViewResponder {

    /**
     * Assigned on every composition by the kind 1 modifier in ChartComposables.
     */
    public BringIntoViewRequester requester;

    public BringIntoViewModifierNode(ViewBringIntoViewResponder defaultParent) {
        super(defaultParent);
        CommonUtils.checkNotNullParameter(defaultParent, "defaultParent");
    }

    @Override
    public final LocalKey getKey() {
        return BringIntoViewKeys.key;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates coordinates, Callback0 boundsProvider, DateSelector continuation) {
        CombinedFlow targetProvider = new CombinedFlow(this, coordinates, boundsProvider);
        Object result = com.bumptech.glide.d_2.M(new BringIntoViewJob(this, coordinates, boundsProvider, targetProvider, null), continuation);
        // A suspension marker is passed up unchanged, and any finished result is reported as Unit.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    // Bounds from the provider, shifted by the source's offset inside this node's coordinates.
    public static final BoundsRect calculateRectIn(BringIntoViewModifierNode node, LayoutCoordinates sourceCoordinates, Callback0 boundsProvider) {
        LayoutCoordinates attached = node.getAttachedCoordinates();
        BoundsRect result = null;
        if (attached != null) {
            // The result stays null unless this node and the source are both attached and the
            // provider yields a rectangle.
            LayoutCoordinates leadingEdgeCoordinates = !sourceCoordinates.isAttached() ? null : sourceCoordinates;
            if (leadingEdgeCoordinates != null) {
                BoundsRect rect = (BoundsRect) boundsProvider.invoke();
                if (rect != null) {
                    // The source's box is taken in this node's coordinate space, and only its left
                    // and top are used for the shift.
                    BoundsRect sourceBounds = attached.localBoundingBoxOf(leadingEdgeCoordinates, false);
                    result = rect.translate(com.bumptech.glide.e_2.c(sourceBounds.left, sourceBounds.top));
                }
            }
        }
        return result;
    }
}
