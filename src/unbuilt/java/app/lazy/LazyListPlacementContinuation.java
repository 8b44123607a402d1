/*
 * Keeps the state of a suspended call to owner.scroll between resumptions. Each resume stores the
 * incoming value, sets the sign bit of labelIndex, and calls scroll again with null for its first
 * two arguments and this object as the continuation.
 */
package app.lazy;

import app.continuation.DateSelector;
import app.coroutines.ContinuationBase;
import app.functions.Callback2;
import app.state.PriorityLevel;

public final class LazyListPlacementContinuation extends ContinuationBase {
    public LazyState lazyState;
    public PriorityLevel priority;
    public Callback2 block;
    public Object result;
    public int labelIndex;
    public final LazyState owner;

    public LazyListPlacementContinuation(LazyState owner, DateSelector dateSelector) {
        super(dateSelector);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
