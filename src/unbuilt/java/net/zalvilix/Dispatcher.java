/*
 * Plays one of three roles, chosen by the constructor, and reuses the same fields through casts in
 * each. It can be an async call queue that caps concurrent calls (64 overall and 5 per host by
 * default) on a lazily built pool, a builder of ComponentInfo from provided interfaces and
 * dependencies, or a set of overrides that transform merges over a ConfigValues. A method works
 * only on an instance from its role's constructor. promoteCalls moves ready calls to running under
 * the lock and submits them afterwards, and finished removes a call, promotes again and runs the
 * idle callback once nothing is running.
 */
package net.zalvilix;

import com.google.android.gms.internal.ads.rx;

import components.ComponentFactory;
import components.ComponentInfo;
import components.Dependency;
import components.Qualified;

import config.ConfigValues;

import http.RequestUrl;

import util.NamedThreadFactory;
import util.Util;

import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import calls.AsyncCall;
import calls.RealCall;

import app.measurement.Checks;

/*
 * Depending on the constructor, the fields hold call queues, the parts of a component,
 * or override values for a ConfigValues.
 */
public final class Dispatcher implements CallTransform {
    /**
     * Queue role: the thread pool, null until getExecutorService creates it. Builder role: the set
     * of provided interfaces. Config role: the timeout override, where null means the default is
     * used.
     */
    public Object executorService;

    /**
     * Queue role: the Runnable that finished runs when no calls remain. Builder role: the String
     * passed first to ComponentInfo, which starts as null. Config role: the retries override.
     */
    public Object idleCallback;

    /**
     * Queue role: the cap on running async calls. Config role: the status code that transform
     * always copies. Builder role: zero, passed through to ComponentInfo.
     */
    public int maxRequests;

    /**
     * Queue role: the cap on a single call's per-host counter. Config role: the error code that
     * transform always copies. Builder role: zero.
     */
    public int maxRequestsPerHost;

    /**
     * Calls waiting for a free slot in the queue role, the dependency set in the builder role, or
     * the retry delay override in the config role.
     */
    public final Serializable readyAsyncCalls;

    /**
     * Async calls that are submitted but not yet finished in the queue role. The ComponentFactory
     * in the builder role, which must be set before build. The header list override in the config
     * role.
     */
    public Object runningAsyncCalls;

    /**
     * Synchronous calls, counted by runningCallsCount, in the queue role. A third set handed to
     * ComponentInfo in the builder role. The cookie list override in the config role.
     */
    public final Collection runningSyncCalls;

    /**
     * Queue role with the default limits and empty queues; the executor stays null until it is
     * first needed.
     */
    public Dispatcher() {
        maxRequests = 64;
        maxRequestsPerHost = 5;
        readyAsyncCalls = new ArrayDeque<>();
        runningAsyncCalls = new ArrayDeque<>();
        runningSyncCalls = new ArrayDeque<>();
    }

    /**
     * Config role: for retries, timeout, retry delay, headers and cookies, a null means transform
     * takes the value from the default ConfigValues, while statusCode and errorCode always
     * override.
     */
    public Dispatcher(int statusCode, int errorCode, Integer retries, Long timeoutMillis, Long retryDelayMillis, List headers, ArrayList cookies) {
        this.idleCallback = retries;
        this.maxRequests = statusCode;
        maxRequestsPerHost = errorCode;
        this.executorService = timeoutMillis;
        readyAsyncCalls = retryDelayMillis;
        this.runningAsyncCalls = headers;
        this.runningSyncCalls = cookies;
    }

    /**
     * Builder role: every additional interface is null-checked before any is added, so the set
     * never receives a null from the array; the provided interface itself is not checked.
     */
    public Dispatcher(Qualified providedInterface, Qualified[] additionalInterfaces) {
        idleCallback = null;
        executorService = new HashSet<>();
        readyAsyncCalls = new HashSet<>();
        maxRequests = 0;
        maxRequestsPerHost = 0;
        runningSyncCalls = new HashSet<>();
        ((Set) executorService).add(providedInterface);
        for (Qualified anInterface : additionalInterfaces) {
            if (anInterface == null) {
                throw new NullPointerException("Null interface");
            }
        }
        Collections.addAll((Set) executorService, additionalInterfaces);
    }

    /**
     * Builder role for classes: each one is wrapped with Qualified.of, and duplicate interfaces
     * collapse into one set entry.
     */
    public Dispatcher(Class providedInterface, Class[] additionalInterfaces) {
        this.idleCallback = null;
        executorService = new HashSet<>();
        readyAsyncCalls = new HashSet<>();
        maxRequests = 0;
        maxRequestsPerHost = 0;
        runningSyncCalls = new HashSet<>();
        ((Set) executorService).add(Qualified.of(providedInterface));
        for (Class anInterface : additionalInterfaces) {
            if (anInterface == null) {
                throw new NullPointerException("Null interface");
            }
            ((Set) executorService).add(Qualified.of(anInterface));
        }
    }

    /**
     * Rejects a dependency on an interface this component provides itself; a repeated dependency
     * is dropped by the set.
     */
    public final void add(Dependency dependency) {
        if (((Set) executorService).contains(dependency.anInterface)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        ((Set) readyAsyncCalls).add(dependency);
    }

    /**
     * Fails unless the factory has been set. The provided and dependency sets are copied, so later
     * add calls leave the built ComponentInfo unchanged, while the third set is passed without
     * copying.
     */
    public final ComponentInfo build() {
        if ((ComponentFactory) runningAsyncCalls == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new ComponentInfo((String) idleCallback, new HashSet<>((Set) executorService), new HashSet<>((Set) readyAsyncCalls), maxRequests, maxRequestsPerHost, (ComponentFactory) runningAsyncCalls, (Set) runningSyncCalls);
    }

    /**
     * Counts running async and sync calls together; promoteCalls uses the total to tell whether
     * any work remains.
     */
    public final synchronized int runningCallsCount() {
        return ((ArrayDeque) this.runningAsyncCalls).size() + ((ArrayDeque) this.runningSyncCalls).size();
    }

    public final boolean promoteCalls() {
        byte[] bytes = Util.byteArray;
        ArrayList executableCalls = new ArrayList<>();
        boolean isRunning;
        synchronized (this) {
            Iterator i = ((ArrayDeque) this.readyAsyncCalls).iterator();
            Checks.checkNotNullExpression(i, "readyAsyncCalls.iterator()");
            // Walks the ready calls in queue order. With the defaults, the loop ends once 64 calls
            // are running, but a call whose host counter already reads 5 is only skipped. A later
            // call for another host can therefore be promoted past it.
            while (i.hasNext()) {
                AsyncCall asyncCall = (AsyncCall) i.next();
                if (((ArrayDeque) this.runningAsyncCalls).size() >= getMaxRequests()) {
                    break;
                }
                if (asyncCall.callsPerHost.get() >= getMaxRequestsPerHost()) {
                    continue;
                }
                // The removal and the counter increment both happen under the monitor, so finished
                // and other promoteCalls runs see consistent counts.
                i.remove();
                asyncCall.callsPerHost.incrementAndGet();
                executableCalls.add(asyncCall);
                ((ArrayDeque) this.runningAsyncCalls).add(asyncCall);
            }
            // Computed before any submission, so the calls started below do not change the value
            // returned.
            isRunning = runningCallsCount() > 0;
        }
        // Submission happens after the monitor is released, so executor work and failure callbacks
        // run without holding it.
        int size = executableCalls.size();
        for (int i2 = 0; i2 < size; i2++) {
            AsyncCall asyncCall = (AsyncCall) executableCalls.get(i2);
            Executor executor = getExecutorService();
            RealCall realCall = asyncCall.call;
            Dispatcher clientDispatcher = realCall.client.dispatcher;
            byte[] lockBytes = Util.byteArray;
            try {
                try {
                    executor.execute(asyncCall);
                    // A call that is submitted successfully is not finished here; only a rejection
                    // or a thrown exception ends it in this loop.
                    continue;
                } catch (RejectedExecutionException e) {
                    // A rejected call fails with an InterruptedIOException whose cause is the
                    // rejection, and this is reported both to the call and to its response
                    // callback.
                    InterruptedIOException ioException = new InterruptedIOException("executor rejected");
                    ioException.initCause(e);
                    realCall.handleFailure(ioException);
                    ((rx) asyncCall.responseCallback).g(realCall, ioException);
                }
            } catch (Throwable t) {
                // Any throwable still releases the call's slot before it propagates.
                realCall.client.dispatcher.finished(asyncCall);
                throw t;
            }
            // Releasing the slot goes through finished, which removes the call and promotes again,
            // so a rejection re-enters promoteCalls.
            realCall.client.dispatcher.finished(asyncCall);
        }
        return isRunning;
    }

    public final synchronized ExecutorService getExecutorService() {
        // Created once under the monitor, with zero core threads, no thread cap, a 60-second idle
        // keep-alive and a SynchronousQueue. Each task therefore goes straight to an idle thread
        // or a new one instead of waiting in a queue.
        if ((ExecutorService) this.executorService == null) {
            TimeUnit unit = TimeUnit.SECONDS;
            SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
            String name = Checks.concat(" Dispatcher", Util.threadName);
            Checks.checkNotNullParameter(name, "name");
            NamedThreadFactory threadFactory = new NamedThreadFactory(name, false);
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
        }
        ExecutorService executorService = (ExecutorService) this.executorService;
        Checks.checkNotNull(executorService);
        return executorService;
    }

    public final synchronized int getMaxRequests() {
        return this.maxRequests;
    }

    public final synchronized int getMaxRequestsPerHost() {
        return this.maxRequestsPerHost;
    }

    public final synchronized Runnable getIdleCallback() {
        return (Runnable) this.idleCallback;
    }

    /**
     * Merges this instance's overrides over defaultValue, and a null default is replaced by a
     * zero-valued one with empty lists. Example: a null retries override with default retries 3
     * gives 3, while an override of 2 gives 2.
     */
    @Override
    public final ConfigValues transform(ConfigValues defaultValue) {
        Integer retries1 = (Integer) this.idleCallback;
        int statusCode = this.maxRequests;
        int errorCode = this.maxRequestsPerHost;
        Long timeoutMillis1 = (Long) this.executorService;
        Long retryDelayMillis1 = (Long) this.readyAsyncCalls;
        List headerList = (List) this.runningAsyncCalls;
        List cookieList = (List) this.runningSyncCalls;
        if (defaultValue == null) {
            defaultValue = ConfigValues.create(0, 0, 0, 0L, 0L, new ArrayList<>(), new ArrayList<>());
        }
        int retries2 = retries1 == null ? defaultValue.retries : retries1.intValue();
        long timeoutMillis2 = timeoutMillis1 == null ? defaultValue.timeoutMillis : timeoutMillis1.longValue();
        long retryDelayMillis2 = retryDelayMillis1 == null ? defaultValue.retryDelayMillis : retryDelayMillis1.longValue();
        // Default lists are copied, so the result never shares a list with defaultValue; override
        // lists are used as they are.
        if (headerList == null) {
            List headers = defaultValue.headers;
            headerList = headers != null ? new ArrayList<>(headers) : new ArrayList<>();
        }
        if (cookieList == null) {
            List cookies = defaultValue.cookies;
            cookieList = cookies != null ? new ArrayList<>(cookies) : new ArrayList<>();
        }
        return ConfigValues.create(retries2, statusCode, errorCode, timeoutMillis2, retryDelayMillis2, headerList, cookieList);
    }

    /**
     * Searches running calls before ready ones and returns the first call whose request host
     * equals host, or null if none matches.
     */
    public final AsyncCall findExistingCallWithHost(String host) {
        for (AsyncCall existingCall : (ArrayDeque<AsyncCall>) this.runningAsyncCalls) {
            if (Checks.areEqual(((RequestUrl) existingCall.call.request.url).host, host)) {
                return existingCall;
            }
        }
        for (AsyncCall existingCall : (ArrayDeque<AsyncCall>) (ArrayDeque) this.readyAsyncCalls) {
            if (Checks.areEqual(((RequestUrl) existingCall.call.request.url).host, host)) {
                return existingCall;
            }
        }
        return null;
    }

    /**
     * The host counter is lowered before the monitor is taken. Removal from the running queue must
     * succeed, otherwise an AssertionError is thrown.
     */
    public final void finished(AsyncCall call) {
        Checks.checkNotNullParameter(call, "call");
        call.callsPerHost.decrementAndGet();
        Deque calls = (ArrayDeque) this.runningAsyncCalls;
        Runnable idleCallback2;
        synchronized (this) {
            if (!calls.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
            // The idle callback is read under the monitor but run after it, and only when
            // promoteCalls reports that no calls are running.
            idleCallback2 = getIdleCallback();
        }
        if (!promoteCalls() && idleCallback2 != null) {
            idleCallback2.run();
        }
    }
}
