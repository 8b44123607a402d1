/*
 * Captures every argument of a larger lazy-list composition call, so the call can be run again as
 * a two-argument callback. When invoked, it casts the first argument to Composer, ignores the
 * value of the second, and calls d_2.e with the captured values in constructor order.
 */
package app.lazy;

import app.core.UnitResult;
import app.foundation.ContentPadding;
import app.foundation.HorizontalArrangement;
import app.foundation.VerticalArrangement;
import app.functions.Callback;
import app.functions.Callback2;
import app.gestures.FlingHandler;
import app.lambda.LambdaBase;
import app.runtime.Composer;
import app.splitinstall.ComposeUtils;
import app.ui.HorizontalAlignment;
import app.ui.UiModifier;
import app.ui.VerticalAlignment;

public final class LazyListSetupFunction extends LambdaBase implements Callback2 {
    /**
     * Several field names do not match their contents: $beyondBoundsModifier holds the modifier,
     * itemProvider the content padding, overscroll the fling handler, contentPadding the vertical
     * arrangement, and flingBehavior the horizontal arrangement. Keep the argument order the same
     * when editing.
     */
    public final UiModifier $beyondBoundsModifier;
    public final LazyState state;
    public final ContentPadding itemProvider;
    public final boolean reverseLayout;
    public final boolean isVertical;
    public final FlingHandler overscroll;
    public final boolean userScrollEnabled;
    public final int beforeContentPadding;
    public final HorizontalAlignment $horizontalArrangement;
    public final VerticalArrangement contentPadding;
    public final VerticalAlignment $verticalAlignment;
    public final HorizontalArrangement flingBehavior;
    public final Callback content;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public LazyListSetupFunction(UiModifier modifier, LazyState state, ContentPadding itemProvider, boolean reverseLayout, boolean isVertical, FlingHandler overscroll, boolean userScrollEnabled, int beforeContentPadding, HorizontalAlignment horizontalArrangement, VerticalArrangement contentPadding, VerticalAlignment verticalAlignment, HorizontalArrangement flingBehavior, Callback content, int changed, int changed1, int defaults) {
        super(2);
        this.$beyondBoundsModifier = modifier;
        this.state = state;
        this.itemProvider = itemProvider;
        this.reverseLayout = reverseLayout;
        this.isVertical = isVertical;
        this.overscroll = overscroll;
        this.userScrollEnabled = userScrollEnabled;
        this.beforeContentPadding = beforeContentPadding;
        this.$horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
        this.$verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into $changed before updateChangedFlags. $changed1 goes through
        // updateChangedFlags without that bit. $default is passed unchanged.
        com.bumptech.glide.d_2.e(this.$beyondBoundsModifier, this.state, this.itemProvider, this.reverseLayout, this.isVertical, this.overscroll, this.userScrollEnabled, this.beforeContentPadding, this.$horizontalArrangement, this.contentPadding, this.$verticalAlignment, this.flingBehavior, this.content, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), ComposeUtils.updateChangedFlags(this.$changed1), this.$default);
        return UnitResult.instance;
    }
}
