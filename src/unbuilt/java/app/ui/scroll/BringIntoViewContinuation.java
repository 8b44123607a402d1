/*
 * Holds the suspended state of a requestBringIntoView call on a BringIntoViewSource and re-enters
 * that call when resumed.
 */
package app.ui.scroll;

import coroutine.DateSelector;

import coroutineimpl.ContinuationBase;

import geometry.BoundsRect;

public final class BringIntoViewContinuation extends ContinuationBase {
    public BoundsRect L$0;
    public Object[] L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final BringIntoViewSource this$0;

    public BringIntoViewContinuation(BringIntoViewSource this$0, DateSelector continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored first, then the top bit of label is set while its lower bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return this$0.requestBringIntoView(null, this);
    }
}
