package com.torrenix.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.emoji2.text.p_2;

import com.google.android.gms.internal.ads.eq;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

import java.util.ArrayDeque;
import java.util.List;

import app.actions.MainActionTask;
import alert.AlertBuilder;
import billing.CallbackAdapter;
import app.listeners.CustomDialogFragment;
import executors.SuccessListenerEntry;
import executors.TaskExecutorHolder;
import handlers.FailureHandler;
import inject.LazyProvider;
import install.ModuleInstallRequest;
import internal.IntRef;
import app.lambdas.MultiLambda;
import listeners.CallbackExecutor;
import listeners.ListenerQueue;
import splitinstall.SplitInstallManager;
import splitinstall.SplitInstallManagerFactory;
import tasks.PendingTask;

import app.measurement.Intrinsics;

/**
 * Installs an on-demand module and runs an action once it is available.
 */
public final class SplitInstallHelper {
    public final androidx.appcompat.app.a_2 hostActivity;
    public final SplitInstallManager manager;

    public SplitInstallHelper(androidx.appcompat.app.a_2 hostActivity) {
        Intrinsics.checkNotNullParameter(hostActivity, "hostActivity");
        this.hostActivity = hostActivity;
        Context applicationContext = hostActivity.getApplicationContext();
        eq component;
        // Lazily creates one shared factory instance under a class lock so concurrent helpers do
        // not build two.
        synchronized (SplitInstallManagerFactory.class) {
            if (SplitInstallManagerFactory.instance == null) {
                Context appContext;
                // Prefers the application context and falls back to the given one if it is null.
                p_2 contextHolder = new p_2((appContext = applicationContext.getApplicationContext()) != null
                        ? appContext : applicationContext);
                SplitInstallManagerFactory.instance = new eq(contextHolder);
            }
            component = SplitInstallManagerFactory.instance;
        }
        SplitInstallManager manager = (SplitInstallManager) ((LazyProvider) component.j).get();
        Intrinsics.checkNotNullExpressionValue(manager, "create(hostActivity.applicationContext)");
        this.manager = manager;
    }

    public final void installModule(String str, MainActionTask mainActionTask) {
        SplitInstallManager splitInstallManager = this.manager;
        // An installed module runs the action at once with no dialog or listener.
        if (!splitInstallManager.getInstalledModules().contains(str)) {
            com.google.android.gms.internal.auth.m_2 builder = new com.google.android.gms.internal.auth.m_2();
            ((List) builder.b).add(str);
            ModuleInstallRequest request = new ModuleInstallRequest(builder);
            // Holds the session id, set on success and read by the state listener.
            IntRef myIntRef = new IntRef();
            androidx.appcompat.app.a_2 hostActivity = this.hostActivity;
            View view = LayoutInflater.from(hostActivity).inflate(R.layout.view_loading_tips, null);
            ((MaterialTextView) view.findViewById(R.id.loading_tips))
                    .setText(R.string.backup_last_backup_time_loading_tips);
            AlertBuilder alertBuilder = new AlertBuilder(hostActivity);
            alertBuilder.setView(view);
            // The dialog cannot be cancelled, so it closes only through the state listener.
            alertBuilder.setCancelable(false);
            CustomDialogFragment dialog = new CustomDialogFragment();
            dialog.J0 = false;
            Dialog shownDialog = dialog.O0;
            if (shownDialog != null) {
                shownDialog.setCancelable(false);
            }
            dialog.dialogBuilder = alertBuilder;
            // The listener is registered before the install starts so early updates are not
            // missed.
            splitInstallManager.registerListener(new SplitInstallStateListener(myIntRef, dialog, mainActionTask, this));

            PendingTask task = splitInstallManager.startInstall(request);

            MultiLambda onInstallStarted = new MultiLambda(
                    myIntRef,
                    this,
                    dialog,
                    14);
            CallbackAdapter successListener = new CallbackAdapter(4, onInstallStarted);
            task.getClass();
            CallbackExecutor mainExecutor = TaskExecutorHolder.MAIN;
            ListenerQueue queue = (ListenerQueue) task.listeners;
            SuccessListenerEntry listener = new SuccessListenerEntry(mainExecutor, successListener);
            // Queue the success listener on the task's listener queue
            synchronized (queue.lock) {
                if (queue.queue == null) {
                    queue.queue = new ArrayDeque<>();
                }
                queue.queue.add(listener);
            }
            // Flushing runs the listener at once if the task has already finished.
            task.flushListeners();
            task.addFailureListener(mainExecutor, new FailureHandler(6, this));

        } else { // Module already installed
            mainActionTask.invoke();
        }
    }
}
