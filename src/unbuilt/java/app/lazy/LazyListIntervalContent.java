package app.lazy;

import app.composable.ComposableBlock;
import app.functions.Callback;
import app.functions.Callback4;

/**
 * Bundles what one interval of a lazy list needs: a key function, a content-type function and the
 * item content block. The key may be null, as it is for intervals added through items.
 */
public final class LazyListIntervalContent {
    public final Callback key;
    public final Callback contentType;
    public final Callback4 itemContent;

    public LazyListIntervalContent(LazyListLambdaFunction lazyListLambdaFunction, Callback callback, ComposableBlock content) {
        this.key = lazyListLambdaFunction;
        this.contentType = callback;
        this.itemContent = content;
    }
}
