/*
 * Collects the intervals of a lazy list through item and items. intervalList and intervals refer
 * to the same IntervalList, so an interval added through one is seen through the other.
 */
package app.lazy;

import java.util.ArrayList;

import app.composable.ComposableBlock;
import app.functions.Callback;
import app.lazylayout.IntervalList;
import app.measurement.Intrinsics;

public final class LazyListScope {
    public ArrayList extras;
    public final IntervalList intervalList;
    public final IntervalList intervals;

    public LazyListScope() {
        IntervalList list = new IntervalList();
        this.intervalList = list;
        this.intervals = list;
    }

    public final void item(Object key, Object contentType, ComposableBlock content) {
        Intrinsics.checkNotNullParameter(content, "content");
        IntervalList list = this.intervalList;
        // A key function is created only for a non-null key. A content-type function is always
        // created, even when contentType is null.
        LazyListLambdaFunction keyFunction = key != null ? new LazyListLambdaFunction(0, key) : null;
        LazyListLambdaFunction contentTypeFunction = new LazyListLambdaFunction(1, contentType);
        ChartPeriod chartPeriod = new ChartPeriod(0, content);
        ComposableBlock p = com.bumptech.glide.e_2.p(-735119482, chartPeriod, true);
        // Each call to item adds exactly one interval of size 1.
        list.addInterval(1, new LazyListIntervalContent(keyFunction, contentTypeFunction, p));
    }

    public final void items(int count, Callback callback, ComposableBlock content) {
        // Adds a single interval covering count items. It has no key function; callback becomes
        // its content-type function.
        this.intervalList.addInterval(count, new LazyListIntervalContent(null, callback, content));
    }
}
