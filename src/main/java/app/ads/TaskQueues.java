/*
 * Routes Runnables either to the main thread or to a scheduled executor that belongs to a
 * LifecycleDispatcher queue. A queue's active flag picks the route: true posts through a Handler
 * on the main Looper, and false looks up the queue's executor in the executors map. createQueue
 * registers a one-thread executor per queue. createMainQueue registers none, because active queues
 * never consult the map. The global queue, built in the static block, uses a five-thread pool.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public abstract class TaskQueues {

    public static final Handler mainHandler;
    public static final HashMap executors;
    public static LifecycleDispatcher globalQueue;

    static {
        executors = new HashMap();
        Handler handler = new Handler(Looper.getMainLooper());
        mainHandler = handler;

        LifecycleDispatcher global = new LifecycleDispatcher("Global_Concurrent_Queue");
        globalQueue = global;
        global.destroyed = true;
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(5);
        executors.put(globalQueue, exec);
    }

    public static final void execute(LifecycleDispatcher queue, Runnable runnable) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        // Main queues post to the UI thread; other queues run on their own executor
        if (queue.active) {
            mainHandler.post(runnable);
        } else {
            // Precondition: an inactive queue must be the global one or come from createQueue.
            // Otherwise get returns null and submit throws NullPointerException.
            ScheduledThreadPoolExecutor exec = (ScheduledThreadPoolExecutor) executors.get(queue);
            exec.submit(runnable);
        }
    }

    public static final void executeDelayed(LifecycleDispatcher queue, long delayMs, Runnable runnable) {
        if (queue.active) {
            mainHandler.postDelayed(runnable, delayMs);
        } else {
            ScheduledThreadPoolExecutor exec = (ScheduledThreadPoolExecutor) executors.get(queue);
            exec.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    public static final LifecycleDispatcher createQueue(String name) {
        LifecycleDispatcher q = new LifecycleDispatcher(name);
        q.active = false;
        // With a single thread, this queue's tasks run one at a time.
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1);
        executors.put(q, exec);
        return q;
    }

    public static final LifecycleDispatcher createMainQueue() {
        LifecycleDispatcher q = new LifecycleDispatcher("Main_Queue");
        q.active = true;
        return q;
    }
}
