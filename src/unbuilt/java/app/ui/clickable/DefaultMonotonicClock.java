/*
 * Implements MonotonicClock with one shared instance that hands each frame wait to the
 * FrameScheduler it is given.
 */
package app.ui.clickable;

import app.units.FrameTime;

import tasks.FrameContext;
import tasks.FrameScheduler;

import app.geometry.FrameTimeKey;

import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import app.continuation.DateSelector;

import app.coroutine.SuspendMarker;

import app.core.UnitResult;

public final class DefaultMonotonicClock implements MonotonicClock {

    public static final DefaultMonotonicClock INSTANCE = new DefaultMonotonicClock();

    @Override
    public final Object awaitFrame(long time, FrameScheduler scheduler, DateSelector continuation) {
        Object result = scheduler.schedule(new FrameTime(time), continuation);
        // The suspension marker is passed through so the caller suspends; any other result becomes
        // UnitResult.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    @Override
    public final long toFrameTime(long t, int i, FrameContext frameContext) {
        // Returns the value of the FrameTimeKey looked up with a key built from t; i plays no
        // part.
        return ((FrameTimeKey) frameContext.get(new FrameTimeKey(t))).value;
    }

    @Override
    public final boolean isImmediate() {
        return false;
    }

    @Override
    public final Modifier getFrameRate() {
        int rate = Modifier.DEFAULT_RATE;
        return ModifierCompanion.INSTANCE;
    }

}
