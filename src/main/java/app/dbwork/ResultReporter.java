/*
 * Hands a value held in a Ref.ObjectRef to a callback as a Runnable, so database tasks can post
 * their results to a queue. The task that posts it fills holder.element on its own thread, then
 * posts a ResultReporter that carries the same Ref. Kinds 4, 5, 8 and 9 come from DailyItemWriter
 * and kind 7 from MonthlyStatsQuery.
 */
package app.dbwork;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class ResultReporter implements Runnable {
    /**
     * Chosen by the posting site. Any int is accepted, and values outside 0 to 9 take the default
     * branch.
     */
    public final int kind;
    public final Function1 callback;
    /**
     * Shared with the poster rather than copied. It holds a Throwable or null for writes, and the
     * MonthlySummary for monthly stats.
     */
    public final Ref.ObjectRef holder;

    /**
     * The kind comes last, after the callback and the holder.
     */
    public ResultReporter(Function1 callback2, Ref.ObjectRef resultHolder, int i) {
        this.kind = i;
        this.callback = callback2;
        this.holder = resultHolder;
    }

    @Override
    public final void run() {
        // Every branch does the same thing, passing holder.element as it is when run, so a null
        // value reaches the callback as null.
        int i = this.kind;
        Ref.ObjectRef resultHolder = this.holder;
        Function1 callback = this.callback;
        // the kind only tells the posting sites apart; each one hands the held value to the callback
        switch (i) {
            case 0:
                // A null callback or holder throws here before the callback runs. The quoted
                // string only names the parameter in that error.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$budget");
                // The callback's return value is discarded.
                callback.invoke(resultHolder.element);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$tmp");
                callback.invoke(resultHolder.element);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
            // Negative kinds and kinds above 9 end up here and behave exactly like the numbered
            // cases.
            default:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(resultHolder, "$throwable");
                callback.invoke(resultHolder.element);
                return;
        }
    }
}
