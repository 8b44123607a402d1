/*
 * Handles sign-in tasks that fail or are canceled by passing a null result to the activity's
 * handleSignInResult, so both outcomes take the same no-account path. A debug flag controls
 * whether the reason is logged.
 */
package app.backup;

import android.util.Log;

import com.torrenix.ui.backup.BackupActivity;

import debug.DebugFlags;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class SignInCallbacks implements OnFailureListener, OnCanceledListener {
    public final BackupActivity activity;

    public SignInCallbacks(BackupActivity backupActivity) {
        this.activity = backupActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // reading the static field makes sure BackupActivity is initialized
        String message = "Unable to sign in. " + exc;
        if (DebugFlags.enabled) {
            Log.d("app", message);
        }
        // Null tells the activity that no account was obtained; the exception is used only in the
        // debug log.
        activity.handleSignInResult(null);
    }

    @Override
    public final void onCanceled() {
        if (DebugFlags.enabled) {
            Log.d("app", "cancel to sign in.");
        }
        activity.handleSignInResult(null);
    }
}
