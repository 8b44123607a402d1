package app.dbwork;

import app.measurement.Intrinsics;

import functions.Callback;

import runtime.ResultHolder;

/**
 * Runnable posted to a task queue that hands a held value to a callback; kind only records which
 * posting site created it.
 */
public final class ResultReporter implements Runnable {
    public final int kind;
    public final Callback callback;
    public final ResultHolder holder;

    /**
     * Argument order is callback, holder, kind, unlike the field order; existing call sites pass
     * kinds 4, 5, 7, 8 and 9.
     */
    public ResultReporter(Callback callback2, ResultHolder resultHolder, int i) {
        this.kind = i;
        this.callback = callback2;
        this.holder = resultHolder;
    }

    @Override
    public final void run() {
        // Every branch does the same thing, passing holder.value as it is when run, so a null
        // value reaches the callback as null.
        int i = this.kind;
        ResultHolder resultHolder = this.holder;
        Callback callback = this.callback;
        // the kind only tells the posting sites apart; each one hands the held value to the callback
        switch (i) {
            case 0:
                // The null checks run on the executing queue, not at construction, so a null
                // callback or holder fails only when the task runs.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$budget");
                callback.invoke(resultHolder.value);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$tmp");
                callback.invoke(resultHolder.value);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.value);
                return;
        }
    }
}
