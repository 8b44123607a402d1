/*
 * One-argument callback for the backup screen, and the type chooses the meaning. Type 0 receives
 * the signed-in Google account and hands it to the activity's onSignedIn; any other value receives
 * a numeric restore result. For every restore result it first hides progress and refreshes the
 * buttons. It then either restarts the main screen on success or reports the failure and shows a
 * matching toast.
 */
package app.backup;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.torrenix.MainActivity;
import com.torrenix.ui.backup.BackupActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.hg.moneymanager.budgetapp.R;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import debug.DebugFlags;
import kotlin.jvm.internal.Lambda;
import app.util.AppHelpers;

public final class SignInRestoreLambda extends Lambda implements Function1 {
    public final int type;
    public final BackupActivity activity;

    public SignInRestoreLambda(BackupActivity backupActivity, int i) {
        super(1);
        this.type = i;
        this.activity = backupActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                GoogleSignInAccount account = (GoogleSignInAccount) obj;
                // checkNotNullParameter throws a NullPointerException for a null account, so this
                // branch must only be given a successful sign-in.
                Intrinsics.checkNotNullParameter(account, "googleAccount");
                // The account's email is its display text; it is also logged.
                String message = "Signed in as " + account.getEmail();
                if (DebugFlags.enabled) {
                    Log.d("app", message);
                }
                this.activity.onSignedIn(account);
                return unit;
            default:
                // The argument must be a Number: code 0 means success, 1 means a file that is not
                // a valid backup, and any other value means a general failure.
                int resultCode = ((Number) obj).intValue();
                BackupActivity.hideProgress(this.activity);
                BackupActivity.refreshButtons(this.activity);
                if (resultCode == 0) {
                    if (DebugFlags.enabled) {
                        Log.d("app", "恢复成功了");
                    }
                    Toast.makeText(this.activity, R.string.backup_restore_success_tips, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this.activity, MainActivity.class);
                    // CLEAR_TOP finishes the activities above an existing MainActivity in the
                    // task, and the reset extra is set to true for it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("reset", true);
                    this.activity.startActivity(intent);
                } else {
                    // Every failure is reported with its code as text; for example, code 2 sends
                    // errorCode "2" and shows the general failure toast.
                    AppHelpers.reportEvent(this.activity, "UM_KEY_RESTORE_UNPACK_FAIL", MapsKt.mapOf(new Pair("errorCode", String.valueOf(resultCode))));
                    if (resultCode == 1) {
                        Toast.makeText(this.activity, R.string.backup_restore_file_bad_tips, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this.activity, R.string.backup_restore_fail_tips, Toast.LENGTH_LONG).show();
                    }
                }
                return unit;
        }
    }
}
