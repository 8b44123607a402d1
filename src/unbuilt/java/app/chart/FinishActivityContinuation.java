package app.chart;

import callbacks.Callback2;
import app.measurement.QueueChecks;
import com.torrenix.ui.chart.v2.ChartActivity;

import continuations.DateSelector;
import coroutines.TaskScope;
import results.UnitResult;
import suspending.SuspendBlock;

/**
 * Coroutine body that finishes the activity when resumed.
 */
public final class FinishActivityContinuation extends SuspendBlock implements Callback2 {

    public final ChartActivity activity;
    public FinishActivityContinuation(ChartActivity chartActivity,
                                      DateSelector dateSelector) {
        this.activity = chartActivity;
        super(2, dateSelector);
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        // A fresh copy is made for each call, so this instance can be reused.
        FinishActivityContinuation continuation = (FinishActivityContinuation) this.create((TaskScope) object, (DateSelector) object2);
        UnitResult unitResult = UnitResult.INSTANCE;
        continuation.invokeSuspend(unitResult);
        return unitResult;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failed result instead of finishing the activity.
        QueueChecks.throwOnFailure(object);
        this.activity.finish();
        return UnitResult.INSTANCE;
    }
    @Override
    public final DateSelector create(Object object, DateSelector dateSelector) {
        // Copies the activity reference into the new continuation for each run.
        return new FinishActivityContinuation(this.activity, dateSelector);
    }
}
