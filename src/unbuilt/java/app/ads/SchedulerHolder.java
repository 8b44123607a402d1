/*
 * Exposes a shared TaskHelper and the global queue. Reading TaskQueues.globalQueue initializes
 * TaskQueues first if it has not been initialized yet.
 */
package app.ads;

import task.TaskHelper;

public abstract class SchedulerHolder {
    public static final TaskHelper helper = new TaskHelper();
    public static final LifecycleDispatcher globalQueue = TaskQueues.globalQueue;
}
