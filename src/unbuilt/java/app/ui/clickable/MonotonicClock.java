/*
 * Declares four operations: a frame wait, a time lookup in a FrameContext, an immediacy flag and a
 * frame-rate modifier.
 */
package app.ui.clickable;

import tasks.FrameContext;
import tasks.FrameScheduler;

import app.continuation.DateSelector;

import app.modifier.Modifier;

public interface MonotonicClock {

    Object awaitFrame(long time, FrameScheduler scheduler, DateSelector continuation);

    long toFrameTime(long t, int i, FrameContext frameContext);

    boolean isImmediate();

    Modifier getFrameRate();
}
