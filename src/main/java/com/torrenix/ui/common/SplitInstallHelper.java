/*
 * Makes sure a dynamic feature module is present before a task runs. If the split install manager
 * already lists the module, the task runs at once. Otherwise an install request starts and a
 * non-cancelable loading dialog is set up. A SplitInstallStateListener is registered before the
 * request and given the same IntRef as the success handler. It reacts only to updates whose
 * session id matches that IntRef, and it runs the task when installation ends. The listener also
 * reads this helper's manager and host activity to start a confirmation flow.
 */
package com.torrenix.ui.common;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.hg.moneymanager.budgetapp.R;

import java.util.concurrent.Executor;

import app.actions.MainActionTask;
import billing.CallbackAdapter;
import app.listeners.CustomDialogFragment;
import handlers.FailureHandler;
import app.lambdas.MultiLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class SplitInstallHelper {
    public final AppCompatActivity hostActivity;
    public final SplitInstallManager manager;

    public SplitInstallHelper(AppCompatActivity hostActivity) {
        Intrinsics.checkNotNullParameter(hostActivity, "hostActivity");
        this.hostActivity = hostActivity;
        // Built from the application context rather than the activity itself.
        SplitInstallManager manager = SplitInstallManagerFactory.create(hostActivity.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(manager, "create(hostActivity.applicationContext)");
        this.manager = manager;
    }

    public final void installModule(String str, MainActionTask mainActionTask) {
        SplitInstallManager splitInstallManager = this.manager;
        // If the module name is already installed, no request, listener, dialog or task is
        // created.
        if (!splitInstallManager.getInstalledModules().contains(str)) {
            SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule(str).build();
            // Starts at 0; the listener compares each update's session id against this value.
            IntRef myIntRef = new IntRef();
            AppCompatActivity hostActivity = this.hostActivity;
            View view = LayoutInflater.from(hostActivity).inflate(R.layout.view_loading_tips, null);
            ((MaterialTextView) view.findViewById(R.id.loading_tips))
                    .setText(R.string.backup_last_backup_time_loading_tips);
            MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(hostActivity);
            alertBuilder.setView(view);
            // Both the builder and the fragment are set non-cancelable, so the user cannot dismiss
            // the loading dialog; it closes through dismiss calls in code.
            alertBuilder.setCancelable(false);
            CustomDialogFragment dialog = new CustomDialogFragment();
            dialog.setCancelable(false);
            dialog.dialogHelper = alertBuilder;
            // Registered before startInstall so that state updates of the new session can reach
            // it.
            splitInstallManager.registerListener(new SplitInstallStateListener(myIntRef, dialog, mainActionTask, this));

            // The returned Play task completes with the session id of this request.
            Task task = splitInstallManager.startInstall(request);

            // The success handler receives the IntRef, this helper and the dialog, the same IntRef
            // and dialog that the state listener holds.
            MultiLambda onInstallStarted = new MultiLambda(
                    myIntRef,
                    this,
                    dialog,
                    14);
            CallbackAdapter successListener = new CallbackAdapter(4, onInstallStarted);
            // Both listeners run on the main thread, where dialog and view work is allowed.
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            // A listener added to a finished task runs at once.
            task.addOnSuccessListener(mainExecutor, successListener);
            // The failure handler receives only this helper, not the dialog or the task.
            task.addOnFailureListener(mainExecutor, new FailureHandler(6, this));

        } else { // Module already installed
            // Runs synchronously on the caller's thread, before installModule returns.
            mainActionTask.invoke();
        }
    }
}
