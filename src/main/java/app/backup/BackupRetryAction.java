/*
 * Wraps one of four follow-up actions on the backup activity as a no-argument Kotlin function.
 * This lets the action be passed wherever a Function0 is expected, for example to
 * OperationDialogListener. invoke runs runAction and returns Unit for every action code.
 */
package app.backup;

import com.torrenix.ui.backup.BackupActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackupRetryAction extends Lambda implements Function0 {

    /**
     * 0 retries the upload, 1 retries the restore, 2 clears the account, and any other value
     * reloads the backup.
     */
    public final int action;

    public final BackupActivity activity;

    public BackupRetryAction(BackupActivity backupActivity, int action) {
        super(0);
        this.action = action;
        this.activity = backupActivity;
    }

    public final void runAction() {
        int action = this.action;
        BackupActivity backupActivity = this.activity;
        switch (action) {
            case 0:
                BackupActivity.retryUpload(backupActivity);
                break;
            case 1:
                BackupActivity.retryRestore(backupActivity);
                break;
            case 2:
                // Requires the view model to be set; if it is null, this throws instead of
                // clearing.
                BackupViewModel backupViewModel = backupActivity.viewModel;
                if (backupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                backupViewModel.accountData.setValue(null);
                break;
            default:
                BackupActivity.reloadBackup(backupActivity);
                break;
        }
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unitResult = Unit.INSTANCE;
        // Every branch behaves alike; the code only matters inside runAction.
        switch (action) {
            case 0:
                runAction();
                return unitResult;
            case 1:
                runAction();
                return unitResult;
            case 2:
                runAction();
                return unitResult;
            default:
                runAction();
                return unitResult;
        }
    }
}
