package app.dbwork;

import app.ads.LifecycleDispatcher;
import app.measurement.Intrinsics;

import storage.BackgroundExecutor;

import functions.Callback;

import runtime.TimeValue;

/**
 * Runnable that starts a DailyDatesQuery in the background from a given maximum time.
 */
public final class MaxTimeTask implements Runnable {
    public final int $range;
    public final TimeValue $timeMillis;
    public final int index;
    public final Callback callback;

    public MaxTimeTask(TimeValue timeValue, int i, int i2, Callback callback3) {
        this.$timeMillis = timeValue;
        this.$range = i;
        this.index = i2;
        this.callback = callback3;
    }

    @Override
    public final void run() {
        int i = this.index;
        TimeValue maxTimeInMillis = this.$timeMillis;
        Intrinsics.checkNotNullParameter(maxTimeInMillis, "$maxTimeInMillis");
        Callback callback2 = this.callback;
        Intrinsics.checkNotNullParameter(callback2, "$callback");
        LifecycleDispatcher lifecycleDispatcher = DailyItemDb.workQueueKey;
        // Arguments are swapped on purpose to match parameter meaning: $range becomes the query's
        // index and index becomes its range.
        BackgroundExecutor.execute(new DailyDatesQuery(maxTimeInMillis.value, this.$range, i, callback2));
    }
}
