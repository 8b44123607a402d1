/*
 * Coroutine body that, given a scope, launches two child jobs for one bring-into-view request. The
 * first is a BringIntoViewLoop fed by the node, coordinates and bounds provider, and the second is
 * a BringIntoViewTarget fed by the node and the target provider. invoke builds a fresh copy
 * through create, which stores the scope in L$0, then runs invokeSuspend on it, and that returns
 * whatever the second launch returns.
 */
package app.ui.scroll;

import base.UnitResult;

import common.CommonUtils;
import app.measurement.QueueChecks;

import coroutine.DateSelector;

import coroutineimpl.SuspendBlock;

import functions.Callback0;
import functions.Callback2;

import scope.CoroutineScopeHolder;

import util.LayoutCoordinates;

public final class BringIntoViewJob extends SuspendBlock implements Callback2 {

    /**
     * Scope handed to create, which invokeSuspend casts to CoroutineScopeHolder.
     */
    public Object L$0;
    public final BringIntoViewModifierNode node;
    public final LayoutCoordinates coordinates;
    public final Callback0 boundsProvider;
    public final Callback0 targetProvider;

    public BringIntoViewJob(
            BringIntoViewModifierNode node,
            LayoutCoordinates coordinates,
            Callback0 boundsProvider,
            Callback0 targetProvider,
            DateSelector continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.node = node;
        this.coordinates = coordinates;
        this.boundsProvider = boundsProvider;
        this.targetProvider = targetProvider;
    }

    @Override
    public final DateSelector create(Object value, DateSelector completion) {
        BringIntoViewJob job = new BringIntoViewJob(node, coordinates, boundsProvider, targetProvider, completion);
        job.L$0 = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        QueueChecks.throwOnFailure(obj);
        CoroutineScopeHolder scope = (CoroutineScopeHolder) this.L$0;
        // The first launch's result is dropped, and only the target job's launch result is
        // returned.
        CommonUtils.launch(scope, null, null, new BringIntoViewLoop(node, coordinates, boundsProvider, null), 3);
        return CommonUtils.launch(scope, null, null, new BringIntoViewTarget(node, targetProvider, null), 3);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BringIntoViewJob) create((CoroutineScopeHolder) p1, (DateSelector) p2)).invokeSuspend(UnitResult.INSTANCE);
    }
}
