/*
 * Runs DailyItemDb.queryDailyItems for a fixed millisecond range when executed, passing the stored
 * callback along.
 */
package app.dbwork;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class TimeRangeTask implements Runnable {
    public final Function1 callback;
    public final long endMillis;
    public final long startMillis;

    /**
     * The bounds are passed unchanged to queryDailyItems, which treats both as inclusive and
     * returns items newest first.
     */
    public TimeRangeTask(long j, long j2, int i, Function1 callback3) {
        this.startMillis = j;
        this.endMillis = j2;
        this.callback = callback3;
    }

    @Override
    public final void run() {
        Function1 callback2 = this.callback;
        Intrinsics.checkNotNullParameter(callback2, "$callback");
        DailyItemDb.queryDailyItems(this.startMillis, this.endMillis, callback2);
    }
}
