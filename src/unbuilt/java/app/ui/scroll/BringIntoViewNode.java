/*
 * Base modifier for bring-into-view that records the coordinates it was placed with. Whenever its
 * locals update, it takes its parent responder from whatever is stored under
 * BringIntoViewKeys.key. getAttachedCoordinates is the guarded read that calculateRectIn relies on
 * before measuring against those coordinates.
 */
package app.ui.scroll;

import common.CommonUtils;

import functions.Callback;
import functions.Callback2;

import layout.PlacedCoordinates;

import locals.LocalConsumer;
import locals.LocalReadScope;

import ui.ModifierUtils;
import ui.UiModifier;

import util.LayoutCoordinates;
import util.OnPlacedModifier;

public abstract class BringIntoViewNode implements LocalConsumer, OnPlacedModifier {

    public LayoutCoordinates coordinates;
    public BringIntoViewResponder parent;
    /**
     * Kept from construction and never replaced, since onLocalsUpdated only sets parent.
     */
    public final BringIntoViewResponder defaultParent;

    public BringIntoViewNode(ViewBringIntoViewResponder defaultParent) {
        CommonUtils.checkNotNullParameter(defaultParent, "defaultParent");
        this.defaultParent = defaultParent;
    }

    @Override
    public final void onPlaced(PlacedCoordinates coordinates) {
        CommonUtils.checkNotNullParameter(coordinates, "coordinates");
        this.coordinates = coordinates;
    }

    /**
     * Null before the first onPlaced or after the coordinates detach.
     */
    public final LayoutCoordinates getAttachedCoordinates() {
        LayoutCoordinates c = coordinates;
        if (c != null && c.isAttached()) {
            return c;
        } else {
            return null;
        }
    }

    @Override
    public final boolean all(Callback predicate) {
        return ModifierUtils.all(this, predicate);
    }

    @Override
    public final UiModifier then(UiModifier other) {
        return ModifierUtils.then(this, other);
    }

    /**
     * The fold sees this node as a single element, so operation runs once with the initial value.
     */
    @Override
    public final Object foldIn(Object initial, Callback2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final void onLocalsUpdated(LocalReadScope scope) {
        CommonUtils.checkNotNullParameter(scope, "scope");
        parent = (BringIntoViewResponder) scope.read(BringIntoViewKeys.key);
    }
}
