/*
 * Packs many small, unrelated jobs into one Runnable so that any of them can be posted to a
 * handler, executor or animation queue. The kind field picks a branch in run(), and first, second
 * and third carry that branch's operands; each branch casts them to the types it expects. The
 * constructors differ only in which argument lands in which field, and the two-argument one always
 * builds kind 11, which loads stored ad settings into an OverlayHandler under its lock. Branches
 * cover typeface delivery, callback results, fragment operations, background work start and
 * completion, constraint tracking, ad requests, lifecycle replay, measurement events and
 * properties, app instance id lookup, app bar flings, badges, asset pack state and, for any
 * unmatched kind, split installation.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.k_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.m1_2;
import androidx.fragment.app.q0_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.lj;
import com.google.android.gms.internal.ads.n9_2;
import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.auth.n_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.bh;

import app.task2.HandlerHolder;
import app.task2.RequestBuilder;

import compat.TypefaceSpec;

import adutil.OverlayHandler;
import adutil.AdUtils;
import adutil.OverlayLogger;

import splitfiles.DailyFragmentListener;

import futures.SettableResult;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.LogChannel;
import app.measurement.MeasurementService;
import app.measurement.SafeAppId;
import app.measurement.ServiceLogger;
import app.measurement.ScreenTracker;
import app.measurement.JobCallback;
import app.measurement.ConfigFetcher;
import app.measurement.MeasurementTask;
import app.measurement.PreferenceStore;
import app.measurement.InstallReferrerRequest;
import app.measurement.ConfigMap;
import app.measurement.ComponentSource;
import app.measurement.AppMeasurementListener;
import app.measurement.MeasurementManager;
import app.measurement.QueueChecks;
import app.measurement.UserProperty;
import app.measurement.WorkerScheduler;
import app.measurement.EventManager;
import app.measurement.ScreenService;
import app.measurement.AppContainer;
import app.measurement.AppMetadata;
import app.measurement.UploadListener;
import app.measurement.UploadComponent;
import app.measurement.ConditionalProperty;
import app.measurement.ConsentType;

import eventnames.ActivityUtils;

import ui.ActionBarHelper;

import org.json.JSONException;
import org.json.JSONObject;

import admodel.SemanticsScope;

import lifecycle.ChartSeries;

import work.WorkResult;
import work.WorkLogger;

import splitcompat.CategoryListener;

import app.splitinstall.ClientProvider;
import app.splitinstall.TaskQueue;
import app.splitinstall.StateUpdateListener;

import app.component.ViewCallbackAdapter;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 27 have their own cases, and any other value, including
     * negatives, falls to the default and runs installSplits.
     */
    public final int kind;
    /**
     * The three operands are untyped, so nothing checks them against kind until run() casts them;
     * a wrong pairing fails with ClassCastException only when the task executes, often on another
     * thread.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the settings-loading task (kind 11): first is the handler that receives the values,
     * second is the context used to open the preferences, and third holds the same file name that
     * loadAdmobSettings opens.
     */
    public TaskRunnable(OverlayHandler handler, Context context) {
        this.kind = 11;
        this.first = handler;
        this.second = context;
        this.third = "admob";
    }

    // Note the argument order: the first argument is stored as the third value.
    public TaskRunnable(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        // Case 2 depends on this order: it calls this constructor as (this, listener, value, 1),
        // so listener becomes first and value becomes second, which is exactly what case 1 reads.
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores first, second and third in the order given, unlike the four-argument constructor, so
     * callers choose between the two by the order their operands arrive in.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind, int extra) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Opens the settings file in private mode and then, under handler.lock, installs the
     * preferences and an editor on the handler and copies each stored key into the matching field.
     * Every read passes the field's current value as the default, so a missing key leaves the
     * field as it was. For example, with no "version_code" entry, versionCode keeps its earlier
     * value. onSettingsLoaded runs last, while the lock is still held.
     */
    private final void loadAdmobSettings() {
        OverlayHandler handler = (OverlayHandler) first;
        Context context = (Context) second;
        // Throws NullPointerException when first is null, before any preferences file is touched.
        handler.getClass();
        int fallback = 0;
        // Mode 0 is Context.MODE_PRIVATE, so only this app's processes can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Other code that synchronizes on handler.lock sees the preferences, the editor and all
        // copied fields change together, never half-loaded.
        synchronized (handler.lock) {
            handler.preferences = sharedPreferences;
            handler.editor = editor;
            // NetworkSecurityPolicy only exists from API 23, so on older devices this step is
            // skipped and handler.useHttps keeps its stored or default value.
            if ((Build.VERSION.SDK_INT >= 23 ? 1 : fallback) != 0) {
                TypefaceSpec.applyNetworkPolicy(NetworkSecurityPolicy.getInstance());
            }
            handler.useHttps = handler.preferences.getBoolean("use_https", handler.useHttps);
            handler.contentUrlOptedOut = handler.preferences.getBoolean("content_url_opted_out", handler.contentUrlOptedOut);
            handler.contentUrlHashes = handler.preferences.getString("content_url_hashes", handler.contentUrlHashes);
            handler.gadIdless = handler.preferences.getBoolean("gad_idless", handler.gadIdless);
            handler.contentVerticalOptedOut = handler.preferences.getBoolean("content_vertical_opted_out", handler.contentVerticalOptedOut);
            handler.contentVerticalHashes = handler.preferences.getString("content_vertical_hashes", handler.contentVerticalHashes);
            handler.versionCode = handler.preferences.getInt("version_code", handler.versionCode);
            // The settings JSON and its timestamp are read as a pair, with the current appSettings
            // values as defaults, and combined into a fresh object so the two always come from the
            // same load.
            String string = handler.preferences.getString("app_settings_json", handler.appSettings.e);
            long lastUpdate = handler.preferences.getLong("app_settings_last_update_ms", handler.appSettings.f);
            handler.appSettings = new cr(lastUpdate, string);
            handler.appLastBackgroundTimeMs = handler.preferences.getLong("app_last_background_time_ms", handler.appLastBackgroundTimeMs);
            handler.requestInSessionCount = handler.preferences.getInt("request_in_session_count", handler.requestInSessionCount);
            handler.firstAdRequestTimeMs = handler.preferences.getLong("first_ad_req_time_ms", handler.firstAdRequestTimeMs);
            handler.neverPoolSlots = handler.preferences.getStringSet("never_pool_slots", handler.neverPoolSlots);
            handler.displayCutout = handler.preferences.getString("display_cutout", handler.displayCutout);
            handler.appMeasurementNpa = handler.preferences.getInt("app_measurement_npa", handler.appMeasurementNpa);
            handler.sdAppMeasureNpa = handler.preferences.getInt("sd_app_measure_npa", handler.sdAppMeasureNpa);
            handler.sdAppMeasureNpaTimestamp = handler.preferences.getLong("sd_app_measure_npa_ts", handler.sdAppMeasureNpaTimestamp);
            handler.inspectorInfo = handler.preferences.getString("inspector_info", handler.inspectorInfo);
            handler.linkedDevice = handler.preferences.getBoolean("linked_device", handler.linkedDevice);
            handler.linkedAdUnit = handler.preferences.getString("linked_ad_unit", handler.linkedAdUnit);
            // These three keys are read case-sensitively and exactly as written, so any code that
            // writes them must use the same spelling.
            handler.gdprApplies = handler.preferences.getString("IABTCF_gdprApplies", handler.gdprApplies);
            handler.purposeConsents = handler.preferences.getString("IABTCF_PurposeConsents", handler.purposeConsents);
            handler.tcString = handler.preferences.getString("IABTCF_TCString", handler.tcString);
            handler.hasConsentForCookies = handler.preferences.getInt("gad_has_consent_for_cookies", handler.hasConsentForCookies);
            // A missing key parses as "{}", giving an empty object; malformed stored JSON is
            // logged and nativeAdvancedSettings keeps whatever it held before.
            try {
                handler.nativeAdvancedSettings = new JSONObject(handler.preferences.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                OverlayLogger.warn("Could not convert native advanced settings to json object", e);
            }
            // Runs inside the lock, so code it triggers sees every field already loaded.
            handler.onSettingsLoaded();
            return;
        }
    }

    /**
     * Writes the app instance id into the AtomicReference held in first, or clears it to null when
     * analytics storage consent is denied. It notifies on that reference on every exit, normal or
     * thrown, so a thread waiting on it always wakes. Operands: first is the shared reference,
     * second the AppMetadata sent to the service, third the ScreenTracker whose owner supplies
     * preferences, logger and listener.
     */
    private final void fetchAppInstanceId() {
        // notify() requires holding the reference's monitor, which this block provides; a waiting
        // caller must wait on the same object for the handoff to work.
        synchronized ((AtomicReference) first) {
            AtomicReference lock;
            // The nested labels give each outcome (no service, success, RemoteException) its own
            // exit; every exit path ends in a notify followed by return.
            outer: {
                middle: {
                    inner: {
                        try {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                PreferenceStore prefs = ((AppContainer) ((ScreenTracker) this.third).owner).preferences;
                                AppContainer.checkComponent(prefs);
                                // Consent is checked before the service is contacted, so a denied
                                // state never reaches the remote call.
                                if (prefs.getConsentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE)) {
                                    ScreenTracker tracker = (ScreenTracker) this.third;
                                    ScreenService service = tracker.service;
                                    // With no bound service the error is logged and the reference
                                    // keeps its previous value rather than being set to null.
                                    if (service == null) {
                                        ServiceLogger logger = ((AppContainer) tracker.owner).logger;
                                        AppContainer.checkActive(logger);
                                        logger.error.log("Failed to get app instance id");
                                        break inner;
                                    }
                                    // The service result, which may itself be null, is stored
                                    // before anything else so that waiters see it as soon as they
                                    // are notified.
                                    com.bumptech.glide.d_2.G((AppMetadata) second);
                                    ((AtomicReference) first).set(service.getAppInstanceId((AppMetadata) second));
                                    String appInstanceId = (String) ((AtomicReference) first).get();
                                    // Only a non-null id updates the listener cache and the stored
                                    // preference, so a null reply does not wipe an id cached
                                    // earlier.
                                    if (appInstanceId != null) {
                                        AppMeasurementListener listener = ((AppContainer) ((ScreenTracker) this.third).owner).measurementListener;
                                        AppContainer.checkInitialized(listener);
                                        listener.cachedAppInstanceId.set(appInstanceId);
                                        PreferenceStore prefs2 = ((AppContainer) ((ScreenTracker) this.third).owner).preferences;
                                        AppContainer.checkComponent(prefs2);
                                        prefs2.appInstanceId.set(appInstanceId);
                                    }
                                    ((ScreenTracker) this.third).onServiceCallSucceeded();
                                    break middle;
                                }
                                // Consent denied: the id is cleared from the listener cache, the
                                // stored preference and the shared reference, so a waiter receives
                                // null.
                                ServiceLogger logger = ((AppContainer) ((ScreenTracker) this.third).owner).logger;
                                AppContainer.checkActive(logger);
                                logger.info.log("Analytics storage consent denied; will not get app instance id");
                                AppMeasurementListener listener = ((AppContainer) ((ScreenTracker) this.third).owner).measurementListener;
                                AppContainer.checkInitialized(listener);
                                listener.cachedAppInstanceId.set(null);
                                PreferenceStore prefs2 = ((AppContainer) ((ScreenTracker) this.third).owner).preferences;
                                AppContainer.checkComponent(prefs2);
                                prefs2.appInstanceId.set(null);
                                ((AtomicReference) first).set(null);
                            } catch (RemoteException e) {
                                // The reference is assigned only after the remote call returns, so
                                // a RemoteException leaves its earlier value in place; the failure
                                // is logged with the exception.
                                ServiceLogger logger = ((AppContainer) ((ScreenTracker) this.third).owner).logger;
                                AppContainer.checkActive(logger);
                                logger.error.logWithArg(e, "Failed to get app instance id");
                                break outer;
                            }
                        } catch (Throwable e) {
                            ((AtomicReference) first).notify();
                            // The notify before the rethrow keeps a waiter from blocking forever
                            // when an unchecked exception escapes.
                            throw e;
                        }
                        ((AtomicReference) first).notify();
                        return;
                    }
                    ((AtomicReference) first).notify();
                    return;
                }
                lock = (AtomicReference) first;
                lock.notify();
                return;
            }
            lock = (AtomicReference) first;
            lock.notify();
            return;
        }
    }

    /**
     * Performs the same consent check and service lookup as fetchAppInstanceId, but hands the
     * result to the k0_2 receiver in second through eventManager.returnString instead of a shared
     * reference. Every exit path, thrown or not, calls returnString once. Note the operand order
     * differs: here first is the AppMetadata and third the ScreenTracker.
     */
    private final void sendAppInstanceId() {
        Object target = first;
        Object section = second;
        Object tracker = this.third;
        // Starts at null and is assigned only by a successful service call, so consent denial, a
        // missing service and a RemoteException all report null to the receiver.
        String appInstanceId = null;
        AppContainer container;
        outer: {
            middle: {
                inner: {
                    try {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            PreferenceStore prefs = ((AppContainer) ((ScreenTracker) tracker).owner).preferences;
                            AppContainer.checkComponent(prefs);
                            // Denied consent clears both cached copies of the id and then jumps to
                            // the exit that returns null.
                            if (!prefs.getConsentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE)) {
                                ServiceLogger logger = ((AppContainer) ((ScreenTracker) tracker).owner).logger;
                                AppContainer.checkActive(logger);
                                logger.info.log("Analytics storage consent denied; will not get app instance id");
                                AppMeasurementListener listener = ((AppContainer) ((ScreenTracker) tracker).owner).measurementListener;
                                AppContainer.checkInitialized(listener);
                                listener.cachedAppInstanceId.set(null);
                                PreferenceStore prefs2 = ((AppContainer) ((ScreenTracker) tracker).owner).preferences;
                                AppContainer.checkComponent(prefs2);
                                prefs2.appInstanceId.set(null);
                                break middle;
                            }
                            ScreenTracker screenTracker = (ScreenTracker) tracker;
                            ScreenService service = screenTracker.service;
                            // No bound service: the error is logged and the receiver still gets
                            // its null answer through the matching exit.
                            if (service == null) {
                                ServiceLogger logger = ((AppContainer) screenTracker.owner).logger;
                                AppContainer.checkActive(logger);
                                logger.error.log("Failed to get app instance id");
                                break inner;
                            }
                            com.bumptech.glide.d_2.G((AppMetadata) target);
                            appInstanceId = service.getAppInstanceId((AppMetadata) target);
                            // A null id from the service is still returned to the receiver, but it
                            // does not overwrite the cached copies.
                            if (appInstanceId != null) {
                                AppMeasurementListener listener = ((AppContainer) screenTracker.owner).measurementListener;
                                AppContainer.checkInitialized(listener);
                                listener.cachedAppInstanceId.set(appInstanceId);
                                PreferenceStore prefs2 = ((AppContainer) screenTracker.owner).preferences;
                                AppContainer.checkComponent(prefs2);
                                prefs2.appInstanceId.set(appInstanceId);
                            }
                            screenTracker.onServiceCallSucceeded();
                        } catch (RemoteException e) {
                            ServiceLogger logger = ((AppContainer) ((ScreenTracker) tracker).owner).logger;
                            AppContainer.checkActive(logger);
                            logger.error.logWithArg(e, "Failed to get app instance id");
                            break outer;
                        }
                    } catch (Throwable e) {
                        // The receiver is answered before the unexpected throwable propagates, so
                        // the caller is never left without a reply.
                        EventManager eventManager = ((AppContainer) ((ScreenTracker) tracker).owner).eventManager;
                        AppContainer.checkComponent(eventManager);
                        eventManager.returnString(appInstanceId, (k0_2) section);
                        throw e;
                    }
                    container = (AppContainer) ((ScreenTracker) tracker).owner;
                    EventManager eventManager = container.eventManager;
                    AppContainer.checkComponent(eventManager);
                    eventManager.returnString(appInstanceId, (k0_2) section);
                    return;
                }
                container = (AppContainer) ((ScreenTracker) tracker).owner;
                EventManager eventManager = container.eventManager;
                AppContainer.checkComponent(eventManager);
                eventManager.returnString(appInstanceId, (k0_2) section);
                return;
            }
            container = (AppContainer) ((ScreenTracker) tracker).owner;
            EventManager eventManager = container.eventManager;
            AppContainer.checkComponent(eventManager);
            eventManager.returnString(appInstanceId, (k0_2) section);
            return;
        }
        container = (AppContainer) ((ScreenTracker) tracker).owner;
        EventManager eventManager = container.eventManager;
        AppContainer.checkComponent(eventManager);
        eventManager.returnString(appInstanceId, (k0_2) section);
    }

    /**
     * Makes requested splits available. If every intent's split already has a verified file, the
     * split state is emulated immediately. Otherwise, under a file lock, each split's content is
     * copied into unverified-splits, all splits are verified, and the outcome is reported. Result
     * codes: -11 when the verified-file check throws or verification fails, -12 when emulation
     * throws or returns false, -13 when copying or locking fails. Emulation success calls
     * onInstalled, and copy-plus-verify success calls onCompleted.
     */
    private final void installSplits() {
        Object intentList = first;
        installcallbacks.InstallCallback callback = (installcallbacks.InstallCallback) second;
        splitcompat.SplitCompatInstaller splitManager = (splitcompat.SplitCompatInstaller) this.third;
        int needsEmulation;
        outer: {
            try {
                SemanticsScope scope = splitManager.verifier;
                List list = (List) intentList;
                // Throws NullPointerException when the verifier is null, before any intent is
                // read.
                scope.getClass();
                Iterator iterator = list.iterator();
                String stringExtra;
                // Emulate directly only when every requested split is already verified.
                do {
                    // Running out of intents means every split id had a verified file; an empty
                    // list also ends here and goes straight to emulation.
                    if (!iterator.hasNext()) {
                        needsEmulation = 1;
                        break outer;
                    }
                    // A missing "split_id" extra gives null, which is passed to
                    // getVerifiedSplitFile as is.
                    stringExtra = ((Intent) iterator.next()).getStringExtra("split_id");
                } while (((DailyFragmentListener) scope.primary).getVerifiedSplitFile(stringExtra).exists());
                // Stops at the first split without a verified file, so the rest of the list is not
                // checked and the copy path handles all of them.
                needsEmulation = 0;
            } catch (Exception e) {
                Log.e("SplitCompat", "Error checking verified files.", e);
                callback.onError(-11);
                return;
            }
        }
        if (needsEmulation != 0) {
            boolean emulated;
            try {
                Context context = splitManager.context;
                // Uses the application context when there is one and falls back to the stored
                // context when getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                emulated = emulation.SplitEmulator.emulate(applicationContext != null ? applicationContext : context, true);
            } catch (Exception e) {
                Log.e("SplitCompat", "Error emulating splits.", e);
                callback.onError(-12);
                return;
            }
            // A false return is reported the same way as a thrown exception, with -12.
            if (emulated) {
                Log.i("SplitCompat", "Splits installed.");
                callback.onInstalled();
                return;
            }
            Log.e("SplitCompat", "Emulating splits failed.");
            callback.onError(-12);
            return;
        }
        // Copy path: at least one requested split had no verified file.
        List list = (List) intentList;
        DailyFragmentListener fileLocator = splitManager.fileStorage;
        Integer copyResult;
        try {
            fileLocator.getClass();
            File splitsRoot = fileLocator.getSplitsRoot();
            // All processes share this lock file under the splits root, so only one
            // copy-and-verify pass can run at a time.
            File lockFile = new File(splitsRoot, "lock.tmp");
            FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
            try {
                copyResult = null;
                FileLock lock = null;
                try {
                    // tryLock returns null when another process holds the lock and throws
                    // OverlappingFileLockException when this process already does; both cases
                    // leave lock null.
                    lock = channel.tryLock();
                } catch (OverlappingFileLockException e) {}
                // Without the lock, copyResult stays null and no callback fires at all, so the
                // caller hears nothing from this run.
                if (lock != null) {
                    int resultCode;
                    copyAndVerify: {
                        try {
                            Log.i("SplitCompat", "Copying splits.");
                            for (Intent intent : (List<Intent>) list) {
                                String stringExtra = intent.getStringExtra("split_id");
                                AssetFileDescriptor descriptor = splitManager.context.getContentResolver()
                                        .openAssetFileDescriptor(intent.getData(), "r");
                                // The unverified directory is ensured for every intent, so it
                                // exists even when an earlier iteration created nothing.
                                File splitsDir = fileLocator.getSplitsRoot();
                                File unverifiedDir = new File(splitsDir, "unverified-splits");
                                DailyFragmentListener.ensureDirectory(unverifiedDir);
                                // The file is named after the split id plus ".apk"; String.valueOf
                                // turns a null id into the text "null".
                                File splitFile = DailyFragmentListener.resolveFile(unverifiedDir, String.valueOf(stringExtra).concat(".apk"));
                                // Copy only when the unverified copy is missing or differs in size and no verified copy exists.
                                if ((splitFile.exists() && splitFile.length() != descriptor.getLength() || !splitFile.exists())
                                        && !fileLocator.getVerifiedSplitFile(stringExtra).exists()) {
                                    // Example: an unverified copy of 100 bytes against a 120-byte
                                    // source is overwritten; a matching 120-byte copy, or an
                                    // existing verified file, skips the copy.
                                    FileInputStream rawInput = descriptor.createInputStream();
                                    InputStream input = new BufferedInputStream(rawInput);
                                    try {
                                        OutputStream output = new FileOutputStream(splitFile);
                                        copyLoop: {
                                            try {
                                                // Copies in 4096-byte chunks and stops at the first
                                                // read that returns zero or less, which is -1 at end
                                                // of stream.
                                                byte[] buffer = new byte[4096];
                                                while (true) {
                                                    int read = input.read(buffer);
                                                    if (read <= 0) {
                                                        break copyLoop;
                                                    }
                                                    output.write(buffer, 0, read);
                                                }
                                            } catch (Throwable e) {
                                                // Closes the output before rethrowing and keeps any
                                                // close failure as a suppressed exception on the
                                                // original, the way try-with-resources would.
                                                try {
                                                    output.close();
                                                } catch (Throwable suppressed) {
                                                    CategoryListener.addSuppressed(e, suppressed);
                                                }
                                                throw e;
                                            }
                                        }
                                        // On success the output is closed before the input, and
                                        // both are closed before the next intent starts.
                                        output.close();
                                    } catch (Throwable e) {
                                        try {
                                            input.close();
                                        } catch (Throwable suppressed) {
                                            CategoryListener.addSuppressed(e, suppressed);
                                        }
                                        throw e;
                                    }
                                    input.close();
                                }
                            }
                            Log.i("SplitCompat", "Splits copied.");
                        } catch (Exception e) {
                            // Any copy failure ends the whole pass with -13: later intents are not
                            // copied and verification is skipped.
                            Log.e("SplitCompat", "Error copying splits.", e);
                            resultCode = -13;
                            break copyAndVerify;
                        }
                        verify: {
                            boolean verified;
                            try {
                                // Verification runs once, after every intent has been copied or
                                // skipped.
                                verified = splitManager.verifier.verify();
                            } catch (Exception e) {
                                Log.e("SplitCompat", "Error verifying splits.", e);
                                // A throw from the verifier falls through to the same -11 result
                                // as a false return.
                                break verify;
                            }
                            if (verified) {
                                Log.i("SplitCompat", "Splits verified.");
                                resultCode = 0;
                                break copyAndVerify;
                            }
                            Log.e("SplitCompat", "Split verification failed.");
                        }
                        resultCode = -11;
                    }
                    copyResult = resultCode;
                    // The lock is released only after the result code has been chosen; if
                    // something escapes earlier, the channel close below still releases it.
                    lock.release();
                }
            } catch (Throwable e) {
                // Closes the channel before rethrowing, attaching any close failure as suppressed.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (Throwable suppressed) {
                        CategoryListener.addSuppressed(e, suppressed);
                    }
                }
                throw e;
            }
            if (channel != null) {
                channel.close();
            }
        } catch (Exception e) {
            // Failures in creating the lock file, opening the channel, copying streams that escape
            // the inner handlers, or closing are all reported as -13.
            Log.e("SplitCompat", "Error locking files.", e);
            copyResult = -13;
        }
        // A null result means the lock was not obtained, so neither callback is called.
        if (copyResult != null) {
            if (copyResult.intValue() == 0) {
                callback.onCompleted();
            } else {
                callback.onError(copyResult);
            }
        }
    }

    /**
     * Dispatches on kind. The locals hold per-branch defaults: result (true) is what case 5
     * reports when its future cannot be read, defaultFalse is the cookie flag when no cookie
     * manager exists, and summary, bundle and value are scratch slots used by cases 2, 13, 14 and
     * 18.
     */
    @Override
    public final void run() {
        int type = kind;
        boolean defaultFalse = false;
        boolean result = true;
        f0_2 summary = null;
        Bundle bundle = null;
        Object value = null;
        switch (type) {
            case 0:
                {
                    ViewCallbackAdapter adapter = (ViewCallbackAdapter) first;
                    Typeface typeface = (Typeface) second;
                    ActionBarHelper helper = (ActionBarHelper) adapter.target;
                    // A cleared target means the typeface arrived too late and is dropped without
                    // error.
                    if (helper != null) {
                        helper.setTypeface(typeface);
                    }
                    return;
                }
            // Hands second to the callback in first; case 2 builds tasks of this kind to deliver
            // results on a handler's thread.
            case 1:
                ((callbacks.ResultCallback) first).accept(second);
                return;
            case 2:
                {
                    try {
                        // Runs the callable on the current thread; if it throws, value stays null
                        // and the listener still receives a call, with null as the result.
                        value = ((Callable) first).call();
                    } catch (Exception e) {}
                    // Example trace: the new task gets third = this task, first = listener and
                    // second = value, so case 1 ends up calling listener.accept(value).
                    callbacks.ResultCallback listener = (callbacks.ResultCallback) second;
                    // Deliver the result on the handler's thread.
                    ((Handler) this.third).post(new TaskRunnable(this, listener, value, 1));
                    return;
                }
            case 3:
                {
                    List list = (List) first;
                    m1_2 operation = (m1_2) second;
                    // The operation is handled only when it is still in the list, and it is
                    // removed first, so running this task twice does nothing the second time.
                    if (list.contains(operation)) {
                        list.remove(operation);
                        ((l_2) this.third).getClass();
                        View fragmentView = operation.c.G;
                        operation.a.a(fragmentView);
                    }
                    return;
                }
            case 4:
                ((k_2) first).b();
                // Only logs when the verbose check passes; the completion call above runs either
                // way.
                if (q0_2.J(2)) {
                    Log.v("FragmentManager", "Transition for operation " + (m1_2) second + "has completed");
                }
                return;
            case 5:
                try {
                    // Blocks until the future finishes; if get throws, result keeps its default of
                    // true and that value is what onExecuted receives.
                    result = (Boolean) ((listenable.ListenableResult) this.third).get();
                } catch (InterruptedException | ExecutionException e) {}
                ((workers.ExecutionListener) first).onExecuted((String) second, result);
                // Reports the work id from second and the outcome; this runs on whatever thread
                // executes the task.
                return;
            case 6:
                {
                    Object completer = second;
                    Object task = this.third;
                    // Waits for the future in first before starting, so the worker begins only
                    // after that earlier step finishes; any failure, including one from that
                    // future, goes to the completer as an exception.
                    try {
                        ((listenable.ListenableResult) first).get();
                        // The future from startWork is stored on the wrapper and also handed to
                        // the completer, so the completer's outcome follows the worker's.
                        WorkLogger.get().debug(workers.WorkerWrapper.TAG, String.format("Starting work for %s", ((workers.WorkerWrapper) task).spec.workerClassName));
                        ((workers.WorkerWrapper) task).future = ((workers.WorkerWrapper) task).worker.startWork();
                        ((SettableResult) completer).setFuture(((workers.WorkerWrapper) task).future);
                    } catch (Throwable e) {
                        ((SettableResult) completer).setException(e);
                    }
                    return;
                }
            case 7:
                {
                    Object label = second;
                    Object task = this.third;
                    try {
                        Exception e;
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            if (false) {
                                throw (ExecutionException) null;
                            }
                            // Reads the worker's outcome; by the time this task runs, the future
                            // in first is expected to be complete, otherwise get blocks this
                            // thread.
                            WorkResult outcome = (WorkResult) ((SettableResult) first).get();
                            // A null outcome is logged as a failure and result is not assigned;
                            // the finally block still calls finish.
                            if (outcome == null) {
                                WorkLogger.get().error(workers.WorkerWrapper.TAG,
                                        String.format("%s returned a null result. Treating it as a failure.",
                                        ((workers.WorkerWrapper) task).spec.workerClassName));
                                return;
                            }
                            WorkLogger.get().debug(workers.WorkerWrapper.TAG, String.format("%s returned a %s result.", ((workers.WorkerWrapper) task).spec.workerClassName, outcome));
                            ((workers.WorkerWrapper) task).result = outcome;
                            return;
                        } catch (CancellationException cancelled) {
                            // Cancellation is logged at info level, not as an error, using the
                            // label in second.
                            WorkLogger.get().info(workers.WorkerWrapper.TAG, String.format("%s was cancelled", (String) label), cancelled);
                            return;
                        } catch (InterruptedException interrupted) {
                            e = interrupted;
                        } catch (ExecutionException failure) {
                            e = failure;
                        }
                        // Interrupted and execution failures share this error log, with the label
                        // from second and the cause attached.
                        WorkLogger.get().error(workers.WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", (String) label),
                                e);
                    } finally {
                        ((workers.WorkerWrapper) task).finish();
                    }
                    // Every path above, including the early returns inside the try, passes through
                    // finish() exactly once because of the finally block.
                    return;
                }
            case 8:
                {
                    // Loads the spec by the id in second; a missing spec or one with no
                    // constraints ends the branch without touching the scheduler.
                    workmodel.WorkSpec spec = ((WorkDatabase) first).n().q((String) second);
                    if (spec != null && spec.hasConstraints()) {
                        // Under the scheduler's lock the spec is added to the id map and the
                        // tracked collection, and the tracker is given the whole tracked
                        // collection rather than only the new spec.
                        synchronized (((scheduling.ConstraintScheduler) this.third).lock) {
                            ((scheduling.ConstraintScheduler) this.third).specsById.put((String) second, spec);
                            ((scheduling.ConstraintScheduler) this.third).trackedSpecs.add(spec);
                            Object owner;
                            Object ownerCopy = owner = this.third;
                            ((scheduling.ConstraintScheduler) owner).tracker.replace(((scheduling.ConstraintScheduler) ownerCopy).trackedSpecs);
                        }
                    }
                    return;
                }
            case 9:
                {
                    ((workers.WorkController) first).processor.startWork((String) second, (HandlerHolder) this.third);
                    // Starts the work named by second through the controller's processor, passing
                    // the holder from third along.
                    return;
                }
            case 10:
                {
                    pending.PendingCallback callback = (pending.PendingCallback) first;
                    String key = (String) second;
                    Map map = (Map) this.third;
                    // When the callback has no listener the key and map are dropped without error.
                    lj listener = (eu) callback.listener;
                    if (listener != null) {
                        listener.b(key, map);
                    }
                    return;
                }
            case 11:
                loadAdmobSettings();
                return;
            case 12:
                {
                    adloading.BannerLoader loader = (adloading.BannerLoader) first;
                    Bundle extras = (Bundle) second;
                    n_2 cache = (n_2) this.third;
                    loader.getClass();
                    // Reads the shared utilities from a static instance, so that instance must
                    // already exist when this task runs.
                    AdUtils settings = adruntime.AdServices.instance.utils;
                    Context context = loader.context;
                    CookieManager manager = settings.getCookieManager();
                    // Sets the flag to true only when a cookie manager exists and it accepts
                    // third-party cookies for the loader's web view; otherwise it is false. The
                    // caller's bundle is changed in place.
                    extras.putBoolean("accept_3p_cookie", manager != null ? manager.acceptThirdPartyCookies(loader.webView) : defaultFalse);
                    admodel.AdFormat format = admodel.AdFormat.BANNER;
                    RequestBuilder builder = new RequestBuilder(16);
                    builder.addNetworkExtras(extras);
                    // The request carries the modified extras as network extras and is sent as a
                    // banner request, with the object in third passed along.
                    ViewCallbackAdapter.requestAd(context, format, new admodel.AdRequest(builder), cache);
                    return;
                }
            case 13:
                {
                    lifecycle.LifecycleHolder holder = (lifecycle.LifecycleHolder) this.third;
                    int state = holder.lifecycleState;
                    Object owner = first;
                    // Replay the lifecycle steps the holder has already reached.
                    if (state > 0) {
                        LifecycleCallback callback = (LifecycleCallback) owner;
                        Bundle saved = holder.savedState;
                        if (saved != null) {
                            bundle = saved.getBundle((String) second);
                            value = bundle;
                        }
                        callback.c(bundle);
                    }
                    if (holder.lifecycleState >= 2) {
                        ((LifecycleCallback) owner).f();
                    }
                    if (holder.lifecycleState >= 3) {
                        ((LifecycleCallback) owner).d();
                    }
                    if (holder.lifecycleState >= 4) {
                        ((LifecycleCallback) owner).g();
                    }
                    // Level 5 adds only a null check on the callback, with no further lifecycle
                    // call.
                    if (holder.lifecycleState >= 5) {
                        ((LifecycleCallback) owner).getClass();
                    }
                    return;
                }
            case 14:
                {
                    // Repeats case 13's replay for a ChartSeries holder; the two branches must
                    // stay in step when either changes.
                    ChartSeries holder = (ChartSeries) this.third;
                    int state = holder.lifecycleState;
                    Object owner = first;
                    // Same thresholds as case 13: above 0 calls c, 2 or more adds f, 3 or more
                    // adds d, 4 or more adds g.
                    if (state > 0) {
                        LifecycleCallback callback = (LifecycleCallback) owner;
                        Bundle saved = holder.savedState;
                        if (saved != null) {
                            bundle = saved.getBundle((String) second);
                            value = bundle;
                        }
                        callback.c(bundle);
                    }
                    if (holder.lifecycleState >= 2) {
                        ((LifecycleCallback) owner).f();
                    }
                    if (holder.lifecycleState >= 3) {
                        ((LifecycleCallback) owner).d();
                    }
                    if (holder.lifecycleState >= 4) {
                        ((LifecycleCallback) owner).g();
                    }
                    if (holder.lifecycleState >= 5) {
                        ((LifecycleCallback) owner).getClass();
                    }
                    return;
                }
            case 15:
                {
                    InstallReferrerRequest holder = (InstallReferrerRequest) this.third;
                    UploadListener listener = holder.owner;
                    b0_2 connection = (b0_2) first;
                    AppContainer container = listener.container;
                    WorkerScheduler service = container.scheduler;
                    // Both this check and the one after the call require the branch to run on the
                    // scheduler's worker thread.
                    AppContainer.checkActive(service);
                    service.checkOnWorkerThread();
                    // The request bundle carries only the package name taken from the holder.
                    Bundle args = new Bundle();
                    args.putString("package_name", holder.packageName);
                    try {
                        n9_2 binder = (z_2) connection;
                        Parcel parcel = binder.f1();
                        y_2.c(parcel, args);
                        Parcel reply = binder.M1(parcel, 1);
                        // The reply is unparcelled into a Bundle and recycled; a null Bundle is
                        // logged as an error but the branch carries on to the steps after the
                        // call.
                        Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            ServiceLogger logger = container.logger;
                            AppContainer.checkActive(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        // Any exception from the call is logged with its message, and the branch
                        // continues past it.
                        ServiceLogger logger = container.logger;
                        AppContainer.checkActive(logger);
                        String message = e.getMessage();
                        logger.error.logWithArg(message, "Exception occurred while retrieving the Install Referrer");
                    }
                    WorkerScheduler service2 = container.scheduler;
                    AppContainer.checkActive(service2);
                    service2.checkOnWorkerThread();
                    AppContainer.checkState();
                    throw null;
                }
            case 16:
                {
                    MeasurementService connector = (MeasurementService) first;
                    String appId = (String) second;
                    Bundle params = (Bundle) this.third;
                    UploadComponent component = connector.manager.storage;
                    MeasurementManager.checkInitialized(component);
                    component.checkOnWorkerThread();
                    component.checkInitialized();
                    Object rawContainer;
                    Object containerRef = rawContainer = component.owner;
                    AppContainer container = (AppContainer) rawContainer;
                    com.bumptech.glide.d_2.D(appId);
                    com.bumptech.glide.d_2.D("dep");
                    TextUtils.isEmpty("");
                    ConfigMap configMap;
                    // Drop parameters with a null name or a value that cannot be stored.
                    if (params != null && !params.isEmpty()) {
                        // Works on a copy so that keys can be removed and values replaced while
                        // iterating without changing the caller's bundle.
                        Bundle copy = new Bundle(params);
                        Iterator<String> iterator = copy.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // A null parameter name is logged and dropped; the remaining
                            // parameters are still kept.
                            if (key == null) {
                                ServiceLogger logger = container.logger;
                                AppContainer.checkActive(logger);
                                logger.error.log("Param name can't be null");
                                iterator.remove();
                                continue;
                            }
                            EventManager events = container.eventManager;
                            AppContainer.checkComponent(events);
                            // Values that normalize to null are logged under a formatted name and
                            // dropped; any other value is written back in its normalized form.
                            Object paramValue = events.normalizeParamValue(copy.get(key), key);
                            if (paramValue == null) {
                                ServiceLogger logger = container.logger;
                                AppContainer.checkActive(logger);
                                String cleanKey = container.logFormatter.formatParamName(key);
                                logger.warn.logWithArg(cleanKey, "Param value can't be null");
                                iterator.remove();
                                continue;
                            }
                            EventManager events2 = container.eventManager;
                            AppContainer.checkComponent(events2);
                            events2.putParam(copy, key, paramValue);
                        }
                        configMap = new ConfigMap(copy);
                    } else {
                        // Null or empty parameters become an empty map, so the row saved below
                        // still replaces whatever parameters were stored for this app id before.
                        configMap = new ConfigMap(new Bundle());
                    }
                    ConfigFetcher fetcher = component.manager.fetcher;
                    MeasurementManager.checkInitialized(fetcher);
                    f2_2 builder = g2_2.u();
                    builder.e();
                    g2_2.G(0L, (g2_2) builder.b);
                    // Each remaining parameter becomes one entry holding its key, with the value
                    // set by the fetcher, and the entries are serialized into the byte array
                    // stored below.
                    for (String key : configMap.bundle.keySet()) {
                        j2_2 entry = k2.u();
                        entry.g(key);
                        Object entryValue = configMap.bundle.get(key);
                        com.bumptech.glide.d_2.G(entryValue);
                        fetcher.setParamValue(entry, entryValue);
                        builder.h(entry);
                    }
                    byte[] bytes = ((g2_2) builder.c()).c();
                    ServiceLogger logger = container.logger;
                    AppContainer.checkActive(logger);
                    String appIdLabel = container.logFormatter.formatAppId(appId);
                    Integer size = bytes.length;
                    // The logged size is the serialized byte length, not the number of parameters.
                    logger.verbose.logWithArgs(appIdLabel, size, "Saving default event parameters, appId, data size");
                    ContentValues values = new ContentValues();
                    values.put("app_id", appId);
                    values.put("parameters", bytes);
                    try {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a second
                        // save for the same app id replaces the earlier row; a -1 return means the
                        // insert failed and is logged.
                        if (component.getDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                            ServiceLogger logger2 = ((AppContainer) containerRef).logger;
                            AppContainer.checkActive(logger2);
                            logger2.error.logWithArg(ServiceLogger.safeAppId(appId), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e) {
                        ServiceLogger logger3 = container.logger;
                        AppContainer.checkActive(logger3);
                        SafeAppId label = ServiceLogger.safeAppId(appId);
                        logger3.error.logWithArgs(label, e, "Error storing default event parameters. appId");
                    }
                    return;
                }
            case 17:
                {
                    MeasurementService connector = (MeasurementService) this.third;
                    // ensureReady runs before the property is looked at, so both the set and clear
                    // paths see a prepared manager.
                    connector.manager.ensureReady();
                    ConditionalProperty event = (ConditionalProperty) first;
                    Object payloadValue = event.property.getValue();
                    Object target = second;
                    // A null value means remove the conditional property; any other value sets it.
                    if (payloadValue == null) {
                        connector.manager.clearConditionalProperty(event, (AppMetadata) target);
                    } else {
                        connector.manager.setConditionalProperty(event, (AppMetadata) target);
                    }
                    return;
                }
            case 18:
                {
                    MeasurementService connector = (MeasurementService) this.third;
                    app.measurement.EventParcel event = (app.measurement.EventParcel) first;
                    connector.getClass();
                    // Campaign events coming from referrer sources are renamed so they are not counted twice.
                    if ("_cmp".equals(event.name)) {
                        ConfigMap params = event.params;
                        // Example: a "_cmp" event whose "_cis" is "referrer API" becomes "_cmpx"
                        // with the same params, origin and timestamp; with any other "_cis", or
                        // with no params, it stays "_cmp".
                        if (params != null && params.bundle.size() != 0) {
                            String string = params.bundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                ServiceLogger logger = connector.manager.getLogger();
                                String eventText = event.toString();
                                logger.debug.logWithArg(eventText, "Event has been filtered ");
                                event = new app.measurement.EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                    String eventName = event.name;
                    AppMetadata target = (AppMetadata) second;
                    MeasurementManager manager = connector.manager;
                    ComponentSource source = manager.configSource;
                    ConfigFetcher fetcher = manager.fetcher;
                    MeasurementManager.checkInitialized(source);
                    // Apps without EES config skip the rest and are processed as received,
                    // possibly already renamed.
                    if (!source.hasEesConfig(target.packageName)) {
                        connector.processEvent(event, target);
                    } else {
                        LogChannel verboseLog = manager.getLogger().verbose;
                        String appId = target.packageName;
                        verboseLog.logWithArg(appId, "EES config found for");
                        ComponentSource source2 = manager.configSource;
                        MeasurementManager.checkInitialized(source2);
                        // An empty app id skips the cache lookup, so value stays null and the
                        // event goes down the "EES not loaded" path.
                        if (!TextUtils.isEmpty(appId)) {
                            summary = (f0_2) source2.eesCache.get(appId);
                            value = summary;
                        }
                        // value mirrors summary here and serves only as the null check for the
                        // cached entry.
                        if (value != null) {
                            SemanticsScope eesScope;
                            eesCheck: {
                                try {
                                    if (false) {
                                        throw (zzd) null;
                                    }
                                    eesScope = summary.c;
                                    MeasurementManager.checkInitialized(fetcher);
                                    HashMap map = ConfigFetcher.toMap(event.params.toBundle(), true);
                                    String mappedName = QueueChecks.mapName(eventName, ActivityUtils.sourceNames, ActivityUtils.targetNames);
                                    // Uses the mapped name when the event name appears in the
                                    // source list and the original name otherwise.
                                    String resolvedName = mappedName == null ? eventName : mappedName;
                                    // A true result jumps ahead to the edited-or-original and
                                    // created-event handling; false and a thrown zzd both fall
                                    // through to processing the event unchanged.
                                    if (summary.b(new com.google.android.gms.internal.measurement.b_2(resolvedName, event.timestamp, map))) {
                                        break eesCheck;
                                    }
                                } catch (zzd error) {
                                    // The error is logged with the app id and event name, and the
                                    // event is still processed unchanged below.
                                    manager.getLogger().error.logWithArgs(target.gmpAppId, eventName, "EES error. appId, eventName");
                                }
                                manager.getLogger().verbose.logWithArg(eventName, "EES was not applied to event");
                                connector.processEvent(event, target);
                                return;
                            }
                            SemanticsScope currentScope = summary.c;
                            // When the entry's secondary event differs from its primary, the
                            // converted secondary event is processed instead of the original;
                            // otherwise the original goes through.
                            if (!((com.google.android.gms.internal.measurement.b_2) currentScope.secondary)
                                    .equals((com.google.android.gms.internal.measurement.b_2) currentScope.primary)) {
                                manager.getLogger().verbose.logWithArg(eventName, "EES edited event");
                                MeasurementManager.checkInitialized(fetcher);
                                connector.processEvent(ConfigFetcher.toEventParcel((com.google.android.gms.internal.measurement.b_2) eesScope.secondary), target);
                            } else {
                                connector.processEvent(event, target);
                            }
                            // Events listed in the entry's extra collection are processed after
                            // the main event, one at a time, in list order.
                            if (!((List) summary.c.extra).isEmpty()) {
                                for (com.google.android.gms.internal.measurement.b_2 createdEvent : (List<com.google.android.gms.internal.measurement.b_2>) eesScope.extra) {
                                    ServiceLogger logger = manager.getLogger();
                                    String childName = createdEvent.a;
                                    logger.verbose.logWithArg(childName, "EES logging created event");
                                    MeasurementManager.checkInitialized(fetcher);
                                    connector.processEvent(ConfigFetcher.toEventParcel(createdEvent), target);
                                }
                            }
                        } else {
                            // The config exists but nothing is cached for this app, so the event
                            // is processed as received.
                            manager.getLogger().verbose.logWithArg(appId, "EES not loaded for");
                            connector.processEvent(event, target);
                        }
                    }
                    return;
                }
            case 19:
                {
                    MeasurementService connector = (MeasurementService) this.third;
                    // Prepares the manager before handing the event and the string from second to
                    // handleEvent.
                    connector.manager.ensureReady();
                    connector.manager.handleEvent((app.measurement.EventParcel) first, (String) second);
                    return;
                }
            case 20:
                {
                    MeasurementService connector = (MeasurementService) this.third;
                    connector.manager.ensureReady();
                    UserProperty event = (UserProperty) first;
                    Object payload = event.getValue();
                    Object target = second;
                    // A null value removes the user property by name; any other value sets it with
                    // the whole property object.
                    if (payload == null) {
                        connector.manager.clearUserProperty(event.name, (AppMetadata) target);
                    } else {
                        connector.manager.setUserProperty(event, (AppMetadata) target);
                    }
                    return;
                }
            case 21:
                fetchAppInstanceId();
                return;
            case 22:
                sendAppInstanceId();
                return;
            case 23:
                {
                    Object target = first;
                    ScreenTracker tracker = (ScreenTracker) this.third;
                    ScreenService service = tracker.service;
                    // With no bound service the parameters are dropped after an error log; there
                    // is no retry.
                    if (service == null) {
                        ServiceLogger logger = ((AppContainer) tracker.owner).logger;
                        AppContainer.checkActive(logger);
                        logger.error.log("Failed to send default event parameters to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            com.bumptech.glide.d_2.G((AppMetadata) target);
                            // Sends the bundle from second with the metadata from first; a
                            // RemoteException is logged and not rethrown.
                            service.setDefaultEventParameters((Bundle) second, (AppMetadata) target);
                        } catch (RemoteException e) {
                            ServiceLogger logger = ((AppContainer) tracker.owner).logger;
                            AppContainer.checkActive(logger);
                            logger.error.logWithArg(e, "Failed to send default event parameters to service");
                        }
                    }
                    return;
                }
            case 24:
                {
                    jobs.JobHandler job = (jobs.JobHandler) first;
                    ServiceLogger logger = (ServiceLogger) second;
                    JobParameters params = (JobParameters) this.third;
                    // Throws NullPointerException before logging when first is null.
                    job.getClass();
                    // The log comes before jobFinished, so it is written even if finishing the job
                    // then fails.
                    logger.verbose.log("AppMeasurementJobService processed last upload request.");
                    ((JobCallback) job.callback).jobFinished(params);
                    return;
                }
            case 25:
                {
                    View view = (View) second;
                    // A null view or null scroller ends the fling without reposting, so this task
                    // stops running.
                    if (view != null) {
                        scrolling.ScrollingHeaderBehavior helper = (scrolling.ScrollingHeaderBehavior) this.third;
                        OverScroller scroller = helper.scroller;
                        if (scroller != null) {
                            boolean computeScrollOffset = scroller.computeScrollOffset();
                            Object parent = first;
                            // Keep flinging until the scroller finishes, then settle the app bar.
                            if (computeScrollOffset) {
                                // Each frame moves the header to the scroller's current Y and
                                // reposts this same task, so a single task instance drives the
                                // whole fling.
                                helper.setHeaderOffset((CoordinatorLayout) parent, view, helper.scroller.getCurrY());
                                compat.ViewCompatHelper.postOnAnimation(view, this);
                            } else {
                                CoordinatorLayout layout = (CoordinatorLayout) parent;
                                // The settle step needs helper to be an AppBarLayout.BaseBehavior
                                // and view to be an AppBarLayout; other types throw
                                // ClassCastException here.
                                AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) helper;
                                AppBarLayout appBarLayout = (AppBarLayout) view;
                                behavior.C(layout, appBarLayout);
                                if (appBarLayout.l) {
                                    appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.z(layout)));
                                }
                            }
                        }
                    }
                    return;
                }
            // Attaches the badge owner in third to the view in first, inside the frame in second.
            case 26:
                ((badge.BadgeAttacher) this.third).attach((View) first, (FrameLayout) second);
                return;
            case 27:
                {
                    ClientProvider provider = (ClientProvider) first;
                    Bundle extras = (Bundle) second;
                    bh request = (bh) this.third;
                    TaskQueue queue = provider.taskQueue;
                    queue.getClass();
                    // The queued check receives the extras from second; only a true result posts
                    // follow-up work, and false does nothing.
                    if ((Boolean) queue.run(new m_2(queue, 9, extras))) {
                        // The measurement task (kind 15) is only posted to the handler, while the
                        // state listener is notified right away on this thread, so the listener
                        // hears first.
                        provider.handler.post(new MeasurementTask(provider, 15, request));
                        ((StateUpdateListener) ((splitcompat.LazyProvider) provider.listenerProvider).get()).onStateUpdate();
                    }
                    return;
                }
            default:
                // Any kind without its own case runs the split install path, so new kinds must get
                // an explicit case or they will run it.
                installSplits();
                return;
        }
    }
}
