package com.torrenix.ui.common;

import androidx.fragment.app.q_2;

import functions.Callback0;

import app.actions.MainActionTask;
import app.listeners.CustomDialogFragment;
import internal.IntRef;
import splitinstall.SplitInstallState;
import splitinstall.StateUpdateListener;

import app.measurement.Intrinsics;

/**
 * Drives the loading dialog from install progress for one session.
 */
public final class SplitInstallStateListener implements StateUpdateListener {
    public final IntRef sessionId;
    public final CustomDialogFragment dialog;
    public final Callback0 callback;
    public final SplitInstallHelper helper;

    public SplitInstallStateListener(
            IntRef intRef,
            CustomDialogFragment dialog,
            MainActionTask mainActionTask,
            SplitInstallHelper splitInstallHelper) {
        this.sessionId = intRef;
        this.dialog = dialog;
        this.callback = mainActionTask;
        this.helper = splitInstallHelper;
    }

    public final void onStateUpdate(Object obj) {
        SplitInstallState splitInstallState = (SplitInstallState) obj;
        IntRef intRef = this.sessionId;
        Intrinsics.checkNotNullParameter(intRef, "$mySessionId");
        q_2 dialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(dialogFragment, "$dialog");
        Callback0 mainActionTask = this.callback;
        Intrinsics.checkNotNullParameter(mainActionTask, "$installedCallback");
        SplitInstallHelper splitInstallHelper = this.helper;
        Intrinsics.checkNotNullParameter(splitInstallHelper, "this$0");
        Intrinsics.checkNotNullParameter(splitInstallState, "state");
        // Only react to updates of the session started by this helper
        if (splitInstallState.sessionId == intRef.value) {
            int status = splitInstallState.status;
            // Each terminal status closes the dialog; only status 5 also runs the callback.
            if (status == 3) {
                dialogFragment.g0();
            } else if (status == 5) {
                dialogFragment.g0();
                mainActionTask.invoke();
            } else if (status == 6) {
                dialogFragment.g0();
            } else if (status == 7) {
                dialogFragment.g0();
            } else if (status == 8) {
                // Status 8 opens the manager's confirmation dialog from the host activity.
                splitInstallHelper.manager.startConfirmationDialog(splitInstallState, splitInstallHelper.hostActivity);
            }
        }
    }
}
