/*
 * Tracks whether the app is in the foreground and which activity is on top, reacting to process
 * start and stop events and to per-activity lifecycle callbacks. A stop event sets the shared
 * inBackground flag. The next start event that finds the flag set reports an event, notifies every
 * registered listener and schedules an AdShowTask, but onActivityCreated can clear the flag first
 * and so suppress that work. The top activity is held weakly, set on resume and cleared on
 * destroy. When it is a ThemedActivity, resuming it or backgrounding the app asks the
 * SplashAdLoader to load a splash ad, and all this state is static and shared through the single
 * instance.
 */
package com.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ad.SplashAdLoader;

import app.ads.AdShowTask;
import common.AppStateListener;
import app.ads.BaseApplication;
import app.ads.TaskQueues;

import app.util.AppHelpers;
import debug.DebugFlags;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import app.splash.ThemedActivity;


/** 监听应用程序的状态变化 */
public final class AppStateObserver implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Single shared instance, created in the static initializer; the constructor is private, so no
     * other instance can be made.
     */
    public static final AppStateObserver instance;
    /**
     * Must be assigned before a ThemedActivity resumes or the app goes to the background with one
     * on top, since both paths read it through getAppOpenManager, which throws while it is null.
     */
    public static SplashAdLoader appOpenManager;
    /**
     * Starts false, so the first ON_START after launch does no foreground work; only ON_STOP sets
     * it, while ON_START and onActivityCreated clear it.
     */
    public static boolean inBackground;
    /**
     * A set, so adding the same object twice keeps one entry, and iteration follows insertion
     * order; every element is cast to AppStateListener when notified.
     */
    public static final LinkedHashSet listeners;
    /**
     * Weak, so a finished activity can still be garbage-collected; get() may return null even
     * while this reference is set.
     */
    public static WeakReference topActivityRef;
    /**
     * Compared by simple class name in onActivityCreated; while it is null, only the
     * ThemedActivity check there decides.
     */
    public static String topActivityName;

    private AppStateObserver() {
    }

    /**
     * Returns the loader, or throws UninitializedPropertyAccessException naming appOpenManager
     * when it was never set.
     */
    public static SplashAdLoader getAppOpenManager() {
        SplashAdLoader manager = appOpenManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenManager");
            throw null;
        }

        return manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onAppForeground() {
        // Only a start that follows a stop counts as returning to the foreground; repeated starts
        // without a stop in between are ignored.
        if (inBackground) {
            inBackground = false;
            if (DebugFlags.enabled) {
                Log.d("app", "app来到前台了");
            }
            BaseApplication application = BaseApplication.instance;
            AppHelpers.reportEvent(application, "UM_KEY_ENTER_FOREGROUND_v2", MapsKt.emptyMap());

            LinkedHashSet current = listeners;
            // Listeners are iterated over a copy, so a listener that registers or unregisters
            // itself during the callback cannot cause a ConcurrentModificationException on the
            // shared set.
            LinkedHashSet snapshot = new LinkedHashSet();
            snapshot.addAll(current);

            // Every registered listener must be an AppStateListener here, or the cast throws.
            for (Object listener : snapshot) {
                ((AppStateListener) listener).checkVipStatus();
            }

            // Runs after the listeners have checked VIP status: AdShowTask(0) is queued on a new
            // main queue with a delay of 500.
            TaskQueues.executeDelayed(TaskQueues.createMainQueue(), 500L, new AdShowTask(0));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onAppBackground() {
        // Set unconditionally, so every ON_STOP arms the next ON_START.
        inBackground = true;
        if (DebugFlags.enabled) {
            Log.d("app", "onAppBackground");
        }

        LinkedHashSet current = listeners;
        LinkedHashSet snapshot = new LinkedHashSet();
        snapshot.addAll(current);

        for (Object listener : snapshot) {
            ((AppStateListener) listener).getClass();
        }

        // If the app leaves while a ThemedActivity is on top, a splash ad load is started for it.
        WeakReference ref = topActivityRef;
        Activity top = ref != null ? (Activity) ref.get() : null;
        if (top instanceof ThemedActivity) {
            getAppOpenManager().loadSplashAd();
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        String message = "onActivityCreated:" + activity;
        if (DebugFlags.enabled) {
            Log.d("app", message);
        }

        // The flag is cleared when the created activity's simple name equals topActivityName or
        // when it is not a ThemedActivity; if that happens before the next ON_START, that start
        // skips its foreground work. A ThemedActivity with any other name leaves the flag as it
        // was.
        if (Intrinsics.areEqual(activity.getClass().getSimpleName(), topActivityName) || !(activity instanceof ThemedActivity)) {
            inBackground = false;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        WeakReference ref = topActivityRef;
        Activity top = ref != null ? (Activity) ref.get() : null;
        // Cleared only when the destroyed activity is the current top one; destroying an older
        // activity below it keeps the reference.
        if (activity == top) {
            topActivityRef = null;
            if (DebugFlags.enabled) {
                Log.d("app", "释放顶层界面");
            }
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        String message = "onActivityPaused:" + activity;
        if (DebugFlags.enabled) {
            Log.d("app", message);
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        String message = "onActivityResumed:" + activity;
        if (DebugFlags.enabled) {
            Log.d("app", message);
        }

        // Each resume replaces the reference, so the last resumed activity counts as the top one.
        topActivityRef = new WeakReference(activity);
        if (activity instanceof ThemedActivity) {
            getAppOpenManager().loadSplashAd();
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(outState, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        String message = "onActivityStarted:" + activity;
        if (DebugFlags.enabled) {
            Log.d("app", message);
        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        String message = "onActivityStopped:" + activity;
        if (DebugFlags.enabled) {
            Log.d("app", message);
        }

    }

    static {
        instance = new AppStateObserver();
        listeners = new LinkedHashSet();
    }
}
