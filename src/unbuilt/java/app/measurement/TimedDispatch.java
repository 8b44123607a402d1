/*
 * Holds an owner pair with a start and an end time. When run, it reaches the worker executor
 * through the owner's second element, a ServiceContext, and its AppContainer. ensureReady must
 * pass on that executor before the post happens.
 */
package app.measurement;

import runnables.KindRunnable;
import util.MultiTask;

/**
 * Hands itself, wrapped in a kind-4 runnable, to the background executor.
 */
public final class TimedDispatch implements Runnable {

	public final long endTime;
	public final MultiTask owner;
	public final long startTime;

	public TimedDispatch(final MultiTask owner, final long startTime, final long endTime) {
		this.owner = owner;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public final void run() {
		BackgroundExecutor executor = ((AppContainer) ((ServiceContext) owner.second).container).worker;
		AppContainer.ensureReady(executor);
		executor.post(new KindRunnable(4, this));
	}

}
