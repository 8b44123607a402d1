/*
 * Holds the single named queue that posts search results.
 */
package search;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;

public abstract class SearchQueueHolder {
    public static final LifecycleDispatcher workQueue = TaskQueues.createQueue("db_search_work_queue");
}
