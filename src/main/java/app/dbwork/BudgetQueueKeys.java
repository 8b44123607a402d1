/*
 * Creates one named task queue when the class loads and keeps it in a shared static field.
 */
package app.dbwork;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;

public abstract class BudgetQueueKeys {
    public static final LifecycleDispatcher budgetKey = TaskQueues.createQueue("db_work_queue_4_budget");
}
