/*
 * Starts a DailyDatesQuery through BackgroundExecutor, using a time held in a shared Ref.LongRef
 * together with two ints and a callback.
 */
package app.dbwork;

import kotlin.jvm.internal.Intrinsics;

import storage.BackgroundExecutor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class MaxTimeTask implements Runnable {
    public final int $range;
    public final Ref.LongRef $timeMillis;
    public final int index;
    public final Function1 callback;

    public MaxTimeTask(Ref.LongRef timeValue, int i, int i2, Function1 callback3) {
        this.$timeMillis = timeValue;
        this.$range = i;
        this.index = i2;
        this.callback = callback3;
    }

    @Override
    public final void run() {
        int i = this.index;
        // element is read when run() executes, not at construction, so a value stored into the
        // LongRef after this task is built is the one used.
        Ref.LongRef maxTimeInMillis = this.$timeMillis;
        Intrinsics.checkNotNullParameter(maxTimeInMillis, "$maxTimeInMillis");
        Function1 callback2 = this.callback;
        Intrinsics.checkNotNullParameter(callback2, "$callback");
        // The time, then $range, then index, go into DailyDatesQuery's timeMillis, index and range
        // slots in that order.
        BackgroundExecutor.execute(new DailyDatesQuery(maxTimeInMillis.element, this.$range, i, callback2));
    }
}
