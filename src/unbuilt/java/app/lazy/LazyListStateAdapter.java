/*
 * A single modifier element that carries a lazy-list state. all and then delegate to the shared
 * helpers, and foldIn applies the callback once, with this element as the only item.
 */
package app.lazy;

import app.functions.Callback;
import app.functions.Callback2;
import app.ui.ModifierElement;
import app.ui.UiHelpers;
import app.ui.UiModifier;

public final class LazyListStateAdapter implements ModifierElement {
    public final LazyState state;

    public LazyListStateAdapter(LazyState state) {
        this.state = state;
    }

    @Override
    public final boolean all(Callback callback) {
        return UiHelpers.elementAll(this, callback);
    }

    @Override
    public final Object foldIn(Object obj, Callback2 callback2) {
        return callback2.invoke(obj, this);
    }

    @Override
    public final UiModifier then(UiModifier modifier) {
        return UiHelpers.elementThen(this, modifier);
    }
}
