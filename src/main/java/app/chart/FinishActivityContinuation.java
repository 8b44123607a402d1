/*
 * A coroutine body that closes the chart activity. Invoking it builds a fresh copy bound to the
 * given continuation and runs it once, which calls finish on the activity.
 */
package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FinishActivityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChartActivity activity;
    public FinishActivityContinuation(ChartActivity chartActivity,
                                      Continuation dateSelector) {
        super(2, dateSelector);
        this.activity = chartActivity;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is ignored. create copies only the activity reference into the new
        // instance, which then runs with Unit as its result.
        FinishActivityContinuation continuation = (FinishActivityContinuation) this.create(object, (Continuation) object2);
        Unit unitResult = Unit.INSTANCE;
        continuation.invokeSuspend(unitResult);
        return unitResult;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resumption result is rethrown here, so finish is not reached in that case.
        ResultKt.throwOnFailure(object);
        this.activity.finish();
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation create(Object object, Continuation dateSelector) {
        return new FinishActivityContinuation(this.activity, dateSelector);
    }
}
