/*
 * Bundles many unrelated deferred operations into one Runnable: measurement session and screen
 * updates, manager start-up, task continuations and listener delivery, asset pack extraction,
 * split cleanup and install-state publishing. run switches on kind and casts target and payload to
 * whatever types that branch expects. A task built with a mismatched kind and operands therefore
 * fails with a ClassCastException only when it runs. Listener delivery branches lock the same
 * state or registry object that their callback or registry exposes, so calls are serialized with
 * other code that locks it. Continuation branches register the runner or callback on the next
 * task, so results chain from task to task.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.torrenix.ui.common.InstallStateListener;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.m21;
import com.google.android.gms.internal.ads.yg1;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.play.core.assetpacks.bh;

import core.Component;
import events.EventMessage;
import executors.DirectExecutor;
import files.FileUtils;
import handlers.UpdateHandler;
import inject.LazyProvider;
import inject.Provider;
import messaging.Message;
import messaging.MessageChannel;
import messaging.MessageSink;
import model.UpdateEvent;
import packdelivery.BroadcastForwarder;
import packdelivery.ChunkTask;
import packdelivery.ExtractionException;
import packdelivery.ExtractorLoop;
import packdelivery.MergeTask;
import packdelivery.PackNotifier;
import packdelivery.PackService;
import packdelivery.PatchTask;
import packdelivery.SessionRunner;
import packdelivery.SliceTask;
import packdelivery.VerifyTask;
import playtask.ResultTask;
import playtasks.FirstResultCallback;
import playtasks.ListenerEntry;
import playtasks.SecondResultCallback;
import splitcompat.ListenerRegistry;
import splitcompat.SplitCleanup;
import splitinstall.InstallRequestHandler;
import splitinstall.InstallSessionState;
import splitinstall.StateUpdateListener;
import splitmanager.LocalSplitManager;
import tasks.CompletableTask;
import tasks.CompleteListener;
import tasks.ContinuationRunner;
import tasks.FailureListener;
import tasks.ResultContinuation;
import tasks.SuccessListener;
import tasks.TaskCallback;
import tasks.TaskHandle;
import tasks.TaskRunners;
import time.DefaultClock;
import updates.StateNotifier;
import util.MultiTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable that performs one of several deferred operations, selected by {@code kind};
 * {@code target} and {@code payload} carry the operands of that operation.
 */
public final class MeasurementTask implements Runnable {

	/**
	 * Selects the branch in run. Values 0 to 24 each have a case, and any other value goes to the
	 * default branch, which sends payload as an EventMessage through target.
	 */
	public final int kind;

	public final Object target;

	public final Object payload;

	public MeasurementTask(final Object target, final int kind, final Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Same as the other generic constructor, with the operands given in the opposite order.
	 */
	public MeasurementTask(final Object payload, final Object target, final int kind) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}

	/**
	 * Queues {@code job} on the given manager.
	 */
	public MeasurementTask(final MeasurementManager runtime, final Runnable job) {
		// Fixed to kind 5, whose branch expects a MeasurementManager as target and a Runnable as
		// payload.
		kind = 5;
		this.target = runtime;
		this.payload = job;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				Component listener = (AppMeasurementListener) target;
				String id = (String) payload;
				SessionState state = ((AppContainer) listener.container).getSessionState();
				String currentId = state.currentId;
				// The new id is stored first and the state is then reset only if an id was already
				// set and differs. For example, null then "a" stores without a reset, "a" then "b"
				// stores "b" and resets, and "a" then "a" only stores.
				boolean changed = currentId != null && !currentId.equals(id);
				state.currentId = id;
				if (changed) {
					((AppContainer) listener.container).getSessionState().reset();
				}
				return;
			}
			case 1: {
				Component listener = (AppMeasurementListener) target;
				ServiceContext serviceContext = ((AppContainer) listener.container).serviceContext;
				AppContainer.checkInit(serviceContext);
				((g9_2) f9_2.b.a.b()).getClass();
				// An id comes back only when this flag is on, analytics storage consent is
				// granted, the session has not expired at the current wall-clock time and the
				// stored id is non-zero. Every other path yields null.
				boolean enabled = ((AppContainer) serviceContext.container).config.isEnabled(null,
						MeasurementFlags.sessionIdEnabled);
				Object container = serviceContext.container;
				Long sessionId;
				if (enabled) {
					AppContainer app = (AppContainer) container;
					PreferenceStore prefs = app.prefs;
					AppContainer.ensureInitialized(prefs);
					if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
						ServiceLogger logger = app.logger;
						AppContainer.ensureReady(logger);
						logger.verbose.log("Analytics storage consent denied; will not get session id");
						sessionId = null;
					} else {
						PreferenceStore timeoutPrefs = app.prefs;
						AppContainer.ensureInitialized(timeoutPrefs);
						if (!timeoutPrefs.isSessionExpired(System.currentTimeMillis())) {
							PreferenceStore storedPrefs = app.prefs;
							AppContainer.ensureInitialized(storedPrefs);
							// A stored zero means no id, so it is reported the same way as an
							// absent one.
							if (storedPrefs.sessionId.get() != 0L) {
								PreferenceStore idPrefs = app.prefs;
								AppContainer.ensureInitialized(idPrefs);
								sessionId = idPrefs.sessionId.get();
							} else {
								sessionId = null;
							}
						} else {
							sessionId = null;
						}
					}
				} else {
					ServiceLogger logger = ((AppContainer) container).logger;
					AppContainer.ensureReady(logger);
					logger.verbose.log("getSessionId has been disabled.");
					sessionId = null;
				}
				Object callback = payload;
				// A found id goes out through the utils helper. Otherwise the callback is still
				// called, with null, and a RemoteException from that call is only logged.
				if (sessionId != null) {
					MeasurementUtils utils = ((AppContainer) listener.container).utils;
					AppContainer.ensureInitialized(utils);
					utils.sendLong((k0_2) callback, sessionId);
				} else {
					try {
						if (false) {
							throw (RemoteException) null;
						}
						((k0_2) callback).x2(null);
					} catch (RemoteException e) {
						ServiceLogger logger = ((AppContainer) listener.container).logger;
						AppContainer.ensureReady(logger);
						logger.error.logWithArg(e, "getSessionId failed with exception");
					}
				}
				return;
			}
			case 2: {
				((AppMeasurementListener) target).setMeasurementEnabled((Boolean) payload, true);
				return;
			}
			case 3: {
				ServiceClient client = (ServiceClient) payload;
				RemoteMeasurementService service = client.service;
				Object container = client.container;
				// With no bound service, the screen update is dropped and only logged.
				if (service == null) {
					ServiceLogger logger = ((AppContainer) container).logger;
					AppContainer.ensureReady(logger);
					logger.error.log("Failed to send current screen to service");
				} else {
					try {
						if (false) {
							throw (RemoteException) null;
						}
						ScreenInfo screen = (ScreenInfo) target;
						// A null screen is sent as id 0 with a null name and class, tagged with
						// the host package name.
						if (screen == null) {
							service.setCurrentScreen(0L, null, null,
									((AppContainer) container).context.getPackageName());
						} else {
							service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
									((AppContainer) container).context.getPackageName());
						}
						// Reached only after a successful call, so a RemoteException leaves the
						// idle timer untouched.
						client.resetIdleTimer();
					} catch (RemoteException e) {
						ServiceLogger logger = ((AppContainer) client.container).logger;
						AppContainer.ensureReady(logger);
						logger.error.logWithArg(e, "Failed to send current screen to the service");
					}
				}
				return;
			}
			case 4: {
				ServiceClient.handleDisconnect(((ServiceConnectionHandler) payload).client, (ComponentName) target);
				return;
			}
			case 5: {
				MeasurementManager manager = (MeasurementManager) target;
				// Requires an initialized manager and the scheduler thread. The list is created on
				// first use, and the job is queued behind any earlier ones before
				// processPendingTasks runs.
				manager.assertInitialized();
				Runnable job = (Runnable) payload;
				manager.getScheduler().checkOnThread();
				if (manager.pendingTasks == null) {
					manager.pendingTasks = new ArrayList<>();
				}
				manager.pendingTasks.add(job);
				manager.processPendingTasks();
				return;
			}
			case 6: {
				MeasurementManager manager = (MeasurementManager) payload;
				manager.getScheduler().checkOnThread();
				// Each component is built in a fixed order and initialized before it is stored on
				// the manager. The count check afterwards compares expected with initialized
				// components, and a mismatch is only logged; start-up still continues.
				manager.networkStatus = new NetworkStatus(manager);
				Database database = new Database(manager);
				database.initialize();
				manager.database = database;
				ConfigHolder configHolder = manager.getConfigHolder();
				ConfigSource configSource = manager.configSource;
				com.bumptech.glide.d_2.G(configSource);
				configHolder.configSource = configSource;
				UploadState uploadState = new UploadState(manager);
				uploadState.initialize();
				manager.uploadState = uploadState;
				EventProcessor eventProcessor = new EventProcessor(manager);
				eventProcessor.initialize();
				manager.eventProcessor = eventProcessor;
				UploadComponent uploadComponent = new UploadComponent(manager, 1);
				uploadComponent.initialize();
				manager.uploadComponent = uploadComponent;
				SessionTracker sessionTracker = new SessionTracker(manager);
				sessionTracker.initialize();
				manager.sessionTracker = sessionTracker;
				manager.dispatcher = new UploadDispatcher(manager);
				if (manager.expectedComponents != manager.initializedComponents) {
					ServiceLogger logger = manager.getLogger();
					Integer expected = manager.expectedComponents;
					Integer initialized = manager.initializedComponents;
					logger.error.logWithArgs(expected, initialized, "Not all upload components initialized");
				}
				// Set only after every component exists, before the database is prepared and the
				// upload is scheduled.
				manager.initialized = true;
				manager.getScheduler().checkOnThread();
				Database db = manager.database;
				MeasurementManager.checkComponent(db);
				db.prepare();
				// First open time is written once, while it still reads 0, using the wall clock.
				if (manager.uploadState.firstOpenTime.d() == 0L) {
					yg1 firstOpenTime = manager.uploadState.firstOpenTime;
					((DefaultClock) manager.getClock()).getClass();
					firstOpenTime.b(System.currentTimeMillis());
				}
				manager.scheduleUpload();
				return;
			}
			case 7: {
				AppMeasurementListener listener = ((AppMeasurementDynamiteService) payload).a.measurementListener;
				AppContainer.checkInit(listener);
				com.google.android.gms.internal.auth.m_2 interceptor = (com.google.android.gms.internal.auth.m_2) target;
				listener.checkOnWorkerThread();
				listener.checkInitialized();
				// A null interceptor always clears the field. A non-null one that differs from the
				// current one is checked against the condition that no interceptor is set yet,
				// with the message shown.
				if (interceptor != null) {
					com.google.android.gms.internal.auth.m_2 current = listener.eventInterceptor;
					if (interceptor != current) {
						com.bumptech.glide.d_2.I("EventInterceptor already set.", current == null);
					}
				}
				listener.eventInterceptor = interceptor;
				return;
			}
			case 8: {
				// A canceled source cancels the result without calling the continuation.
				if (((CompletableTask) target).canceled) {
					((ContinuationRunner) payload).resultTask.setCanceled();
				} else {
					Object result;
					try {
						result = ((ContinuationRunner) payload).continuation.apply((TaskHandle) target);
					} catch (RuntimeExecutionException e) {
						if (e.getCause() instanceof Exception) {
							((ContinuationRunner) payload).resultTask.setException((Exception) e.getCause());
							return;
						}
						((ContinuationRunner) payload).resultTask.setException(e);
						return;
					} catch (Exception e) {
						((ContinuationRunner) payload).resultTask.setException(e);
						return;
					}
					((ContinuationRunner) payload).resultTask.setResult(result);
				}
				return;
			}
			case 9: {
				ContinuationRunner runner = (ContinuationRunner) payload;
				TaskHandle next;
				try {
					// Here the continuation returns another task, and the result then follows that
					// task.
					next = (TaskHandle) runner.continuation.apply((TaskHandle) target);
				} catch (RuntimeExecutionException e) {
					if (e.getCause() instanceof Exception) {
						runner.resultTask.setException((Exception) e.getCause());
						return;
					}
					runner.resultTask.setException(e);
					return;
				} catch (Exception e) {
					runner.resultTask.setException(e);
					return;
				}
				// A null task fails the result with a NullPointerException instead of leaving it
				// pending.
				if (next == null) {
					runner.handleFailure(new NullPointerException("Continuation returned null"));
				} else {
					// The runner listens on the immediate executor for success, failure and
					// cancel, so whichever outcome the inner task reaches is handed to it.
					DirectExecutor executor = TaskRunners.immediate;
					next.addSuccessListener(executor, runner);
					next.addFailureListener(executor, runner);
					next.addCancelListener(executor, runner);
				}
				return;
			}
			case 10: {
				// The listener is read and called while holding the callback's state lock, and a
				// null listener is skipped.
				synchronized (((TaskCallback) payload).state) {
					Object listener = ((TaskCallback) payload).listener;
					if (listener != null) {
						((CompleteListener) listener).onComplete((TaskHandle) target);
					}
					return;
				}
			}
			case 11: {
				dispatchFailure();
				return;
			}
			case 12: {
				dispatchResult();
				return;
			}
			case 13: {
				TaskCallback callback = (TaskCallback) payload;
				CompletableTask next;
				try {
					// Unlike kind 9, the continuation receives the source task's outcome rather
					// than the task. A CancellationException becomes a cancel instead of a
					// failure.
					next = ((ResultContinuation) callback.state).applyToResult(((TaskHandle) target).getOutcome());
				} catch (RuntimeExecutionException e) {
					if (e.getCause() instanceof Exception) {
						callback.deliverFailure((Exception) e.getCause());
						return;
					}
					callback.deliverFailure(e);
					return;
				} catch (CancellationException e) {
					callback.deliverCancel();
					return;
				} catch (Exception e) {
					callback.deliverFailure(e);
					return;
				}
				if (next == null) {
					callback.deliverFailure(new NullPointerException("Continuation returned null"));
				} else {
					DirectExecutor executor = TaskRunners.immediate;
					next.addSuccessListener(executor, callback);
					next.addFailureListener(executor, callback);
					next.addCancelListener(executor, callback);
				}
				return;
			}
			case 14: {
				CompletableTask task = (CompletableTask) target;
				try {
					// Exceptions fail the task as they are. Any other Throwable is wrapped in a
					// RuntimeException, so every throwable from the call ends in setException.
					task.setResult(((Callable) payload).call());
				} catch (Exception e) {
					task.setException(e);
				} catch (Throwable e) {
					task.setException(new RuntimeException(e));
				}
				return;
			}
			case 15: {
				((PackService) target).onStateUpdate((bh) payload);
				return;
			}
			case 16: {
				PackService packService = (PackService) target;
				Bundle extras = (Bundle) payload;
				SessionRunner session = packService.session;
				// The extractor loop runs only when the session call with these extras returns
				// true.
				if ((Boolean) session.execute(new MultiTask(session, 13, extras))) {
					ExtractorLoop loop = packService.extractor;
					Provider notifierProvider = loop.notifierProvider;
					Object[] noArgs = new Object[0];
					gq log = ExtractorLoop.logger;
					log.b(3, "Run extractor loop", noArgs);
					AtomicBoolean looping = loop.looping;
					// compareAndSet lets one caller run the loop at a time. A concurrent caller
					// logs and returns, and the flag is cleared once the queue yields no task.
					if (looping.compareAndSet(false, true)) {
						while (true) {
							m21 task;
							try {
								task = loop.taskQueue.next();
							} catch (ExtractionException e) {
								log.b(6, "Error while getting next extraction task: %s",
										new Object[]{e.getMessage()});
								int sessionId = e.sessionId;
								if (sessionId >= 0) {
									((PackNotifier) ((LazyProvider) notifierProvider).get()).notifyFailed(sessionId);
									loop.onTaskFailed(sessionId, e);
								}
								task = null;
							}
							if (task == null) {
								break;
							}
							// Each task goes to the handler for its type, and the loop moves on.
							// An unknown type is logged and skipped. A handler exception notifies
							// and reports failure for that task but does not stop the loop.
							try {
								if (task instanceof ChunkTask) {
									loop.chunkHandler.process((ChunkTask) task);
									continue;
								}
								if (task instanceof SliceTask) {
									loop.sliceHandler.process((SliceTask) task);
									continue;
								}
								if (task instanceof PatchTask) {
									loop.patchHandler.process((PatchTask) task);
									continue;
								}
								if (task instanceof MergeTask) {
									loop.mergeHandler.process((MergeTask) task);
									continue;
								}
								if (task instanceof VerifyTask) {
									loop.verifyHandler.process((VerifyTask) task);
									continue;
								}
								log.b(6, "Unknown task type: %s", new Object[]{task.getClass().getName()});
							} catch (Exception e) {
								log.b(6, "Error during extraction task: %s", new Object[]{e.getMessage()});
								((PackNotifier) ((LazyProvider) notifierProvider).get()).notifyFailed(task.a);
								loop.onTaskFailed(task.a, e);
							}
						}
						looping.set(false);
						return;
					}
					log.b(5, "runLoop already looping; return", new Object[0]);
				}
				return;
			}
			case 17: {
				BroadcastForwarder forwarder = (BroadcastForwarder) target;
				Intent intent = (Intent) payload;
				forwarder.receiver.onReceive(forwarder.context, intent);
				return;
			}
			case 18: {
				try {
					// The first failed delete skips the rest of the set and is logged once.
					for (String split : (Set<String>) target) {
						FileUtils.delete(((SplitCleanup) payload).storage.getSplitFile(split));
					}
				} catch (Exception e) {
					Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed",
							e);
				}
				return;
			}
			case 19: {
				notifyListeners();
				return;
			}
			case 20: {
				StateNotifier notifier = ((InstallRequestHandler) payload).notifier;
				MultiTask request = (MultiTask) target;
				List modules = (List) request.first;
				ArrayList languages = InstallRequestHandler.toLanguageList((List) request.second);
				Bundle bundle = new Bundle();
				// Builds a synthetic session state with session id 0, status 5, error code 0 and
				// zero bytes. Module and language lists are added only when non-empty, so empty
				// lists leave those keys absent.
				bundle.putInt("session_id", 0);
				bundle.putInt("status", 5);
				bundle.putInt("error_code", 0);
				if (!modules.isEmpty()) {
					bundle.putStringArrayList("module_names", new ArrayList<>(modules));
				}
				if (!languages.isEmpty()) {
					bundle.putStringArrayList("languages", new ArrayList<>(languages));
				}
				bundle.putLong("total_bytes_to_download", 0L);
				bundle.putLong("bytes_downloaded", 0L);
				notifier.publish(InstallSessionState.fromBundle(bundle));
				return;
			}
			case 21: {
				notifyFirstResult();
				return;
			}
			case 22: {
				notifySecondResult();
				return;
			}
			case 23: {
				UpdateHandler.dispatch((UpdateHandler) payload, (UpdateEvent) target);
				return;
			}
			case 24: {
				MessageSink sink = (MessageSink) payload;
				Message message = (Message) target;
				((MessageChannel) sink).send(message);
				return;
			}
			default: {
				MessageSink sink = (MessageSink) target;
				EventMessage message = (EventMessage) payload;
				((MessageChannel) sink).send(message);
				return;
			}
		}
	}

	/**
	 * Passes the task's failure to the failure listener, if one is present, while holding the
	 * callback's state lock. With a null listener the failure is not even read.
	 */
	private void dispatchFailure() {
		synchronized (((TaskCallback) payload).state) {
			Object listener = ((TaskCallback) payload).listener;
			if (listener != null) {
				FailureListener failureListener = (FailureListener) listener;
				Exception exception = ((TaskHandle) target).getFailure();
				com.bumptech.glide.d_2.G(exception);
				failureListener.onFailure(exception);
			}
		}
	}

	/**
	 * Same pattern as dispatchFailure, handing the task's outcome to a success listener.
	 */
	private void dispatchResult() {
		synchronized (((TaskCallback) payload).state) {
			Object listener = ((TaskCallback) payload).listener;
			if (listener != null) {
				((SuccessListener) listener).onSuccess(((TaskHandle) target).getOutcome());
			}
		}
	}

	/**
	 * Holds the registry lock while every registered listener receives the state. Code that also
	 * locks the registry cannot change the set during the iteration.
	 */
	private void notifyListeners() {
		LocalSplitManager manager = (LocalSplitManager) target;
		InstallSessionState state = (InstallSessionState) payload;
		ListenerRegistry registry = manager.registry;
		synchronized (registry) {
			for (StateUpdateListener listener : (Set<StateUpdateListener>) registry.listeners) {
				((InstallStateListener) listener).onStateUpdate(state);
			}
		}
	}

	/**
	 * Calls the first-result callback under the entry's lock when one is present.
	 * notifySecondResult does the same with the second result.
	 */
	private void notifyFirstResult() {
		synchronized (((ListenerEntry) payload).lock) {
			Object listener = ((ListenerEntry) payload).listener;
			if (listener != null) {
				((FirstResultCallback) listener).onFirstResult(((ResultTask) target).firstResult());
			}
		}
	}

	private void notifySecondResult() {
		synchronized (((ListenerEntry) payload).lock) {
			Object listener = ((ListenerEntry) payload).listener;
			if (listener != null) {
				((SecondResultCallback) listener).onSecondResult(((ResultTask) target).secondResult());
			}
		}
	}

}
