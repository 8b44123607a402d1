/*
 * Keeps the state of a suspended call to owner.run between resumptions. Each resume stores the
 * incoming value in result, sets the sign bit of label, and calls run again with this same object,
 * returning what run returns.
 */
package app.lazy;

import app.continuation.DateSelector;
import app.coroutines.ContinuationBase;

public final class LazyListMeasureContinuation extends ContinuationBase {
    public DateSelector completion;
    public Object result;
    public int label;
    public final LazySuspendOwner owner;

    public LazyListMeasureContinuation(LazySuspendOwner owner, DateSelector dateSelector) {
        super(dateSelector);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
