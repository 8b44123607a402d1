/*
 * A modifier element that, on entering a local scope, copies the value stored there under
 * FocusStateKey into its StateHolder.
 */
package app.ui.clickable;

import app.locals.ModifierElement;

import app.locals.ModifierLocalScope;

import tasks.FocusStateKey;

import app.modifier.Modifier;

import app.modifier.ModifierDefaults;

import app.measurement.Intrinsics;

import app.ui2.MutableState;

import app.state.StateHolder;

import app.functions.Callback;

import app.functions.Callback2;

public final class FocusStateObserver implements ModifierElement {

    public final StateHolder state;

    @Override
    public final boolean any(Callback predicate) {
        return ModifierDefaults.any(this, predicate);
    }

    @Override
    public final Object fold(Object initial, Callback2 operation) {
        // Applies operation once, to this element alone.
        return operation.invoke(initial, this);
    }

    @Override
    public final Modifier then(Modifier other) {
        return ModifierDefaults.then(this, other);
    }


    public FocusStateObserver(StateHolder state) {
        this.state = state;
    }

    @Override
    public final void onEnter(ModifierLocalScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The value is written as returned, with no type check, each time onEnter runs.
        Object o = scope.get(FocusStateKey.KEY);
        ((MutableState) this.state).setValue(o);
    }

}
