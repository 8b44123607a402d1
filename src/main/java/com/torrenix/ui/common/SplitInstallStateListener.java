/*
 * Follows split install session updates for one install started by SplitInstallHelper. Updates
 * from other sessions are ignored by comparing their session id with the shared IntRef. Statuses
 * 3, 6 and 7 close the loading dialog. Status 5 also runs the pending task. Status 8 asks the
 * manager to start the confirmation flow from the host activity. Any other status leaves
 * everything unchanged.
 */
package com.torrenix.ui.common;

import android.content.IntentSender;

import androidx.fragment.app.DialogFragment;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import app.actions.MainActionTask;
import app.listeners.CustomDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class SplitInstallStateListener implements SplitInstallStateUpdatedListener {
    public final IntRef sessionId;
    public final CustomDialogFragment dialog;
    /**
     * Invoked at most once per status 5 update, after the dialog has been dismissed.
     */
    public final Function0 callback;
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

    public final void onStateUpdate(SplitInstallSessionState splitInstallState) {
        IntRef intRef = this.sessionId;
        // Each check throws on a null value before any session comparison is made.
        Intrinsics.checkNotNullParameter(intRef, "$mySessionId");
        DialogFragment dialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(dialogFragment, "$dialog");
        Function0 mainActionTask = this.callback;
        Intrinsics.checkNotNullParameter(mainActionTask, "$installedCallback");
        SplitInstallHelper splitInstallHelper = this.helper;
        Intrinsics.checkNotNullParameter(splitInstallHelper, "this$0");
        Intrinsics.checkNotNullParameter(splitInstallState, "state");
        // Only react to updates of the session started by this helper
        if (splitInstallState.sessionId() == intRef.element) {
            int status = splitInstallState.status();
            // Statuses 3, 6 and 7 only dismiss the dialog, and the pending task is not run for
            // them.
            if (status == 3) {
                dialogFragment.dismiss();
            } else if (status == 5) {
                dialogFragment.dismiss();
                // Runs after dismiss, so the task starts with the loading dialog already closing.
                mainActionTask.invoke();
            } else if (status == 6) {
                dialogFragment.dismiss();
            } else if (status == 7) {
                dialogFragment.dismiss();
            } else if (status == 8) {
                // Status 8 opens the manager's confirmation dialog from the host activity.
                // Nothing reads the confirmation's result; the next states follow it.
                try {
                    // Passes request code 0 and the current state, so the manager opens its
                    // confirmation for this session from the host activity.
                    splitInstallHelper.manager.startConfirmationDialogForResult(splitInstallState, splitInstallHelper.hostActivity, 0);
                } catch (IntentSender.SendIntentException e) {
                    // A failure to send the intent is only printed, and the dialog stays open.
                    e.printStackTrace();
                }
            }
        }
    }
}
