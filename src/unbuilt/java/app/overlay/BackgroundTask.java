/*
 * Runs one of fifteen unrelated jobs, picked by the type code given at construction. The target
 * object is cast inside the chosen branch to the class that branch needs. A type and target that
 * do not match therefore fail with ClassCastException only when run is called. Codes 0 to 13 each
 * have their own branch, and any other code reaches the color picker branch. The jobs touch state
 * held by their targets, such as shared preferences, pack directories on disk, listeners and an
 * HTTP connection.
 */
package app.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import appset.AppSetIdStore;

import callbacks.ServiceCallback;

import com.google.android.gms.internal.ads.k2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.d9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.skydoves.colorpickerview.ColorPickerView;

import dispatch.TaskCallback;

import drag.DragHelper;

import inject.Provider;

import install.InstallTracker;

import listeners.CompletionListener;
import listeners.ListenerHolder;

import support.OverlayAsyncTask;
import support.OverlayHandler;

import task.PendingTask;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import app.measurement.AppContainer;
import app.measurement.AppMeasurementListener;
import measurement.DelayedTask;
import app.measurement.MeasurementFlags;
import app.measurement.PreferenceStore;
import app.measurement.ServiceContext;
import app.measurement.ServiceLogger;
import app.measurement.TimedDispatch;

import realtime.BackoffConstants;
import realtime.BackoffMetadata;
import realtime.RealtimeConnection;

import sheet.StateSettler;

import splitcompat.StorageCleanupTask;

import app.splitinstall.ConnectionFactory;
import app.splitinstall.ExtractionTask;
import splitinstall.PackReporter;
import splitinstall.SemanticsHelper;

import app.util.AppHelpers;

import worker.WorkerState;

/**
 * Runs one of several jobs, chosen by its type.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Object the chosen branch acts on; its run-time class must match what that branch casts it
     * to.
     */
    public final Object target;
    /**
     * Selects the branch in run; any value outside 0 to 13 is treated as the color picker job.
     */
    public final int type;

    public BackgroundTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes the type to 3, the app set ID expiry check.
     */
    public BackgroundTask(AppSetIdStore store) {
        this.type = 3;
        this.target = store;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((OverlayController) this.target).runDeferred();
                return;
            case 1:
                OverlayAsyncTask asyncTask = (OverlayAsyncTask) this.target;
                // Neither result is used; getClass throws NullPointerException when the target is
                // null, before execute is reached.
                Thread.currentThread();
                asyncTask.getClass();
                asyncTask.execute();
                return;
            case 2:
                ((OverlayHandler) this.target).refresh();
                return;
            case 3:
                AppSetIdStore store = (AppSetIdStore) this.target;
                // Mode 0 is Context.MODE_PRIVATE. A stored time of -1, the default when the key is
                // missing, means no last use was recorded.
                SharedPreferences sharedPreferences = store.context.getSharedPreferences("app_set_id_storage", 0);
                long lastUsed = sharedPreferences.getLong("app_set_id_last_used_time", -1);
                long expiry = -1;
                if (lastUsed != -1) {
                    // The ID expires 390 days after it was last used.
                    expiry = lastUsed + 33696000000L;
                }
                // Nothing is cleared when no time was stored or the expiry is still ahead. For
                // example, a last use at time T is cleared by any run later than T plus
                // 33,696,000,000 ms.
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    Context context = store.context;
                    // The ID and its timestamp are removed with two separate commits. A failed
                    // first commit is only logged, so the second removal is still tried, and the
                    // branch returns normally either way.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        // String.valueOf turns a null package name into the text null, so the
                        // length check drops the suffix only for an empty name.
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Backgrounding job: logs the transition, sets the background flag in preferences,
                // and records the start time either as a log line or as an event.
                TimedDispatch timedDispatch = (TimedDispatch) this.target;
                ServiceCallback callback = timedDispatch.owner;
                long startTime = timedDispatch.startTime;
                ((ServiceContext) callback.service).checkState();
                ServiceLogger logger = ((AppContainer) ((ServiceContext) callback.service).app).logger;
                AppContainer.checkLogger(logger);
                logger.lifecycleLog.log("Application going to the background");
                PreferenceStore preferences = ((AppContainer) ((ServiceContext) callback.service).app).preferences;
                AppContainer.checkPreferences(preferences);
                preferences.backgroundFlag.set(true);
                // The tracker's pending DelayedTask is cancelled and the tracker given the end
                // time only when the config is not disabled. The log line and flag above are
                // written regardless.
                if (!((AppContainer) ((ServiceContext) callback.service).app).config.isDisabled()) {
                    k2 sessionTracker = ((ServiceContext) callback.service).sessionTracker;
                    long endTime = timedDispatch.endTime;
                    ((DelayedTask) sessionTracker.c).cancel();
                    ((ServiceContext) callback.service).sessionTracker.f(endTime, false, false);
                }
                ((d9_2) c9_2.b.a.b()).getClass();
                // With the timestamp flag on, the start time is written only to the event log.
                // Otherwise it is sent to the measurement listener as the event named _ab with
                // origin auto and an empty Bundle.
                if (((AppContainer) ((ServiceContext) callback.service).app).config.isEnabled(null, MeasurementFlags.backgroundTimestampFlag)) {
                    ServiceLogger logger2 = ((AppContainer) ((ServiceContext) callback.service).app).logger;
                    AppContainer.checkLogger(logger2);
                    logger2.eventLog.logValue(Long.valueOf(startTime), "Application backgrounded at: timestamp_millis");
                } else {
                    AppMeasurementListener measurementListener = ((AppContainer) ((ServiceContext) callback.service).app).listener;
                    AppContainer.checkListener(measurementListener);
                    measurementListener.logEvent(Long.valueOf(startTime), new Bundle(), "auto", "_ab");
                }
                return;
            case 5:
                // Reading and calling the listener both happen under the holder's lock, so code
                // that replaces or clears it under that lock cannot interleave. A null listener
                // makes this a no-op.
                synchronized (((ListenerHolder) this.target).lock) {
                    CompletionListener completionListener = (CompletionListener) ((ListenerHolder) this.target).listener;
                    if (completionListener != null) {
                        completionListener.onComplete();
                        return;
                    }
                    return;
                }
            case 6:
                StateSettler settler = (StateSettler) this.target;
                // Set to false first, so it is false on every way out of this branch.
                settler.pending = false;
                DragHelper dragHelper = ((BottomSheetBehavior) settler.behavior).M;
                // When there is no drag helper or it has stopped settling, D is called with the
                // target state only if the behavior's field L equals 2. While the helper is still
                // settling, settle is called with the same target state.
                if (dragHelper == null || !dragHelper.isSettling()) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settler.behavior;
                    int state = bottomSheetBehavior.L;
                    if (state == 2) {
                        bottomSheetBehavior.D(settler.targetState);
                        return;
                    }
                    return;
                }
                settler.settle(settler.targetState);
                return;
            case 7:
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, and the result of showSoftInput is
                // not checked.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 8:
                // Pack cleanup: each pack directory is pruned and its latest version compared with
                // the current one. An outdated version is marked stale, and then each child of the
                // directory is pruned.
                ConnectionFactory packs = (ConnectionFactory) this.target;
                ArrayList<File> dirs = packs.listPackDirs();
                int size = dirs.size();
                for (int index = 0; index < size; index++) {
                    File dir = dirs.get(index);
                    // listFiles returns null for a path that is not a directory or cannot be read,
                    // and such entries are skipped.
                    if (dir.listFiles() != null) {
                        ConnectionFactory.prune(dir);
                        long version = ConnectionFactory.latestVersion(dir);
                        if (packs.versionProvider.currentVersion() != version) {
                            // For example, if the latest version found under dir is 3 and the
                            // current version is 4, the marker is dir/3/stale.tmp. createNewFile
                            // leaves an existing marker in place and returns false without
                            // throwing.
                            File marker = new File(new File(dir, String.valueOf(version)), "stale.tmp");
                            try {
                                marker.createNewFile();
                            } catch (IOException unused) {
                                // A failed marker write is only logged, and the loop goes on to
                                // the next directory.
                                ConnectionFactory.logger.log(6, "Could not write staleness marker.", new Object[0]);
                            }
                        }
                        for (File child : dir.listFiles()) {
                            ConnectionFactory.prune(child);
                        }
                    }
                }
                return;
            case 9:
                // Installed-pack report: reads each pack's info and finds the newest version for
                // every pack that had info. The resulting name-to-version map is sent to the
                // reporter.
                ExtractionTask extractionTask = (ExtractionTask) this.target;
                PackReporter reporter = (PackReporter) ((Provider) extractionTask.reporterProvider).get();
                ConnectionFactory storage = extractionTask.storage;
                storage.getClass();
                HashMap versions = new HashMap();
                HashMap packInfos = new HashMap();
                try {
                    // An IOException ends the scan early but keeps the packs already read. Packs
                    // whose readPack result is null are left out of the report.
                    Iterator<File> it = storage.listPackDirs().iterator();
                    while (it.hasNext()) {
                        File next = it.next();
                        SemanticsHelper packInfo = storage.readPack(next.getName());
                        if (packInfo != null) {
                            packInfos.put(next.getName(), packInfo);
                        }
                    }
                } catch (IOException e) {
                    ConnectionFactory.logger.log(6, "Could not process directory while scanning installed packs: %s", new Object[]{e});
                }
                for (String name : (Set<String>) packInfos.keySet()) {
                    // The newest version directory under the pack is found first, and the newest
                    // entry inside that directory is what gets reported. For a pack foo, if
                    // latestVersion on packs/foo gives 2, the value stored for foo is
                    // latestVersion on packs/foo/2. The first result is narrowed to int before it
                    // names the directory.
                    int latest = (int) ConnectionFactory.latestVersion(new File(storage.packsDir(), name));
                    versions.put(name, ConnectionFactory.latestVersion(new File(new File(storage.packsDir(), name), String.valueOf(latest))));
                }
                PendingTask pendingTask = reporter.report(versions);
                Provider executorProvider = (Provider) extractionTask.executorProvider;
                // Both listeners run on executors taken from the same provider; the success
                // callback is given the storage object.
                pendingTask.addSuccessListener((Executor) executorProvider.get(), new TaskCallback(25, storage));
                pendingTask.addFailureListener((Executor) executorProvider.get(), AppHelpers.failureHandler);
                return;
            case 10:
                InstallTracker.get((Context) this.target).setEnabled(true);
                return;
            case 11:
                // Any Exception from cleanup is logged under the SplitCompat tag and swallowed, so
                // run returns normally.
                try {
                    ((StorageCleanupTask) this.target).storage.cleanup();
                    return;
                } catch (Exception e2) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e2);
                    return;
                }
            // The flag is a ThreadLocal, so only the thread that runs this task sees it set to
            // true.
            case 12:
                ((ThreadLocal) ((WorkerState) this.target).threadFlag).set(Boolean.TRUE);
                return;
            case 13:
                // Realtime config connection: nothing happens unless a connection can be made.
                // While the stored backoff end time is still ahead, it goes straight to retry
                // without connecting.
                RealtimeConnection client = (RealtimeConnection) this.target;
                if (client.canMakeConnection()) {
                    BackoffMetadata backoff = client.metadata.getBackoff();
                    client.clock.getClass();
                    Date date = new Date(System.currentTimeMillis());
                    if (date.before(backoff.backoffEndTime)) {
                        client.retry();
                        return;
                    }
                    // Marked in progress before opening; every exit below clears this flag and
                    // closes the connection.
                    client.setInProgress(true);
                    HttpURLConnection httpURLConnection = null;
                    // Stays null when opening the connection or reading its status throws, and the
                    // handlers treat a null status like a retryable one.
                    Integer num = null;
                    try {
                        httpURLConnection = client.openConnection();
                        num = Integer.valueOf(httpURLConnection.getResponseCode());
                        // On HTTP 200 the retry count is reset to 8 under the client's lock and
                        // the backoff is cleared. The stream is then read until read returns.
                        if (num.intValue() == 200) {
                            synchronized (client) {
                                client.retryCount = 8;
                            }
                            client.metadata.setBackoff(0, BackoffConstants.NO_BACKOFF_TIME);
                            client.createStreamReader(httpURLConnection).read();
                        }
                    } catch (IOException e3) {
                        // The IOException path, the Throwable path and the normal path all run the
                        // same close-and-decide steps. The backoff is updated when there was no
                        // status or it is retryable. Retry is called when there was no status, it
                        // is retryable or it was 200. Otherwise a
                        // FirebaseRemoteConfigServerException with the status is propagated and
                        // the client aborts.
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e3);
                        RealtimeConnection.closeConnection(httpURLConnection);
                        client.setInProgress(false);
                        if (num == null || RealtimeConnection.isRetryableStatus(num)) {
                            client.clock.getClass();
                            Date date3 = new Date(System.currentTimeMillis());
                            client.updateBackoff(date3);
                        }
                        if (num == null || RealtimeConnection.isRetryableStatus(num) || num.intValue() == 200) {
                            client.retry();
                            return;
                        }
                        String format2 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                        // For status 403 the message is replaced by the text read from the
                        // connection's error stream.
                        if (num.intValue() == 403) {
                            format2 = RealtimeConnection.readErrorMessage(httpURLConnection.getErrorStream());
                        }
                        client.propagateErrors(new FirebaseRemoteConfigServerException(num.intValue(), format2, 0));
                        client.abort();
                        return;
                    } catch (Throwable th) {
                        RealtimeConnection.closeConnection(httpURLConnection);
                        client.setInProgress(false);
                        if (num == null || RealtimeConnection.isRetryableStatus(num)) {
                            client.clock.getClass();
                            Date date4 = new Date(System.currentTimeMillis());
                            client.updateBackoff(date4);
                        }
                        if (num != null && !RealtimeConnection.isRetryableStatus(num) && num.intValue() != 200) {
                            String format3 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                            if (num.intValue() == 403) {
                                format3 = RealtimeConnection.readErrorMessage(httpURLConnection.getErrorStream());
                            }
                            client.propagateErrors(new FirebaseRemoteConfigServerException(num.intValue(), format3, 0));
                            client.abort();
                        } else {
                            client.retry();
                        }
                        // Any other Throwable is rethrown after the same cleanup, so it reaches
                        // whatever thread runs this task.
                        throw th;
                    }
                    // Here num is set, since getResponseCode returned. A finished read of a 200
                    // stream also ends in retry.
                    RealtimeConnection.closeConnection(httpURLConnection);
                    client.setInProgress(false);
                    if (RealtimeConnection.isRetryableStatus(num)) {
                        client.clock.getClass();
                        Date date2 = new Date(System.currentTimeMillis());
                        client.updateBackoff(date2);
                    }
                    if (RealtimeConnection.isRetryableStatus(num) || num.intValue() == 200) {
                        client.retry();
                        return;
                    }
                    String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                    if (num.intValue() == 403) {
                        format = RealtimeConnection.readErrorMessage(httpURLConnection.getErrorStream());
                    }
                    client.propagateErrors(new FirebaseRemoteConfigServerException(num.intValue(), format, 0));
                    client.abort();
                    return;
                } else {
                    return;
                }
            // Reached for every type outside 0 to 13, so such a task must be built with a
            // ColorPickerView target. The picker is passed its current color and then its own
            // field c.
            default:
                ColorPickerView picker = (ColorPickerView) this.target;
                picker.a(picker.getColor(), true);
                picker.i(picker.c);
                return;
        }
    }
}
