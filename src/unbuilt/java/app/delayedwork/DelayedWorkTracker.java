/*
 * Holds a work state, a clock and an initially empty map of pending entries; the constructor only
 * stores them.
 */
package app.delayedwork;

import timing.Clock;

import java.util.HashMap;

import logging.Strings;

public final class DelayedWorkTracker {
	public static final String TAG = Strings.tag("DelayedWorkTracker");

	public final WorkState state;
	public final Clock clock;
	public final HashMap pending;

	public DelayedWorkTracker(WorkState state, Clock clock) {
		this.state = state;
		this.clock = clock;
		pending = new HashMap<>();
	}
}
