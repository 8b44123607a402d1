/*
 * Captures every argument of one lazy-list composition call, so the call can be run again later as
 * a two-argument callback. When invoked, it casts the first argument to Composer, ignores the
 * value of the second, and calls ComposeUtils.lazyList with the captured values in constructor
 * order.
 */
package app.lazy;

import app.core.UnitResult;
import app.foundation.ContentPadding;
import app.foundation.VerticalArrangement;
import app.functions.Callback;
import app.functions.Callback2;
import app.gestures.FlingHandler;
import app.lambda.LambdaBase;
import app.runtime.Composer;
import app.splitinstall.ComposeUtils;
import app.ui.HorizontalAlignment;
import app.ui.UiModifier;

public final class LazyListLayoutFunction extends LambdaBase implements Callback2 {
    /**
     * The field names do not match their contents: $measurePolicy holds the modifier, itemProvider
     * the content padding, and contentPadding the vertical arrangement. Keep the constructor order
     * when editing.
     */
    public final UiModifier $measurePolicy;
    public final LazyState state;
    public final ContentPadding itemProvider;
    public final boolean reverseLayout;
    public final VerticalArrangement contentPadding;
    public final HorizontalAlignment $horizontalArrangement;
    public final FlingHandler flingBehavior;
    public final boolean userScrollEnabled;
    public final Callback content;
    public final int $changed;
    public final int $default;

    public LazyListLayoutFunction(UiModifier modifier, LazyState state, ContentPadding itemProvider, boolean reverseLayout, VerticalArrangement contentPadding, HorizontalAlignment horizontalArrangement, FlingHandler flingBehavior, boolean userScrollEnabled, Callback content, int changed, int defaults) {
        super(2);
        this.$measurePolicy = modifier;
        this.state = state;
        this.itemProvider = itemProvider;
        this.reverseLayout = reverseLayout;
        this.contentPadding = contentPadding;
        this.$horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into $changed before it is passed through updateChangedFlags. $default is
        // passed through unchanged.
        ComposeUtils.lazyList(this.$measurePolicy, this.state, this.itemProvider, this.reverseLayout, this.contentPadding, this.$horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.content, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$default);
        return UnitResult.instance;
    }
}
