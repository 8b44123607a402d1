/*
 * Holds one shared dispatcher, created once at class load by TaskQueues under the name "cache".
 */
package app.cache;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;

public abstract class CacheLogHolder {
    public static final LifecycleDispatcher cacheLogger;
    static {
        cacheLogger = TaskQueues.createQueue("cache");
    }
}
