/*
 * Handles the positive buttons of the backup screen's dialogs, with an action code choosing among
 * signing in, opening this app's store listing, uploading a backup and restoring one.
 * BackupClickListener creates these listeners with codes 1, 2 and 3. The upload branch reads two
 * values from the activity's view model, the Drive client and the current backup state. It
 * proceeds only when both exist, and it uploads into the remote app folder held in that state.
 */
package app.backup;

import android.content.DialogInterface;

import com.torrenix.ui.backup.BackupActivity;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import kotlin.jvm.internal.Intrinsics;
import app.store.StoreLauncher;
import model.BackupState;

public final class BackupDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 signs in, 1 opens the store, 2 uploads, and 3 or any other value restores.
     */
    public final int action;

    public final BackupActivity activity;

    public BackupDialogListener(BackupActivity backupActivity, int action) {
        this.action = action;
        this.activity = backupActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        BackupActivity backupActivity = this.activity;
        switch (action) {
            case 0: {
                // reading the static field makes sure BackupActivity is initialized
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                backupActivity.signIn();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // Gives two addresses for this app's own listing, both built from its package
                // name: a market URI and a web page URL.
                StoreLauncher.openStore("market://details?id=".concat(backupActivity.getPackageName()), "http://play.google.com/store/apps/details?id=" + backupActivity.getPackageName());
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                BackupViewModel backupViewModel = backupActivity.viewModel;
                if (backupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // With no Drive client in the view model, no upload is attempted and the click has
                // no effect.
                if (((Drive) backupViewModel.driveData.getValue()) != null) {
                    BackupViewModel backupViewModel2 = backupActivity.viewModel;
                    if (backupViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    BackupState backupState = (BackupState) backupViewModel2.backupFileData.getValue();
                    if (backupState != null) {
                        // A backup state whose remoteAppFolder is still null makes this throw,
                        // rather than upload to an unknown folder.
                        File file = backupState.remoteAppFolder;
                        if (file == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("remoteAppFolder");
                            throw null;
                        }
                        backupActivity.uploadBackup(file);
                    }
                }
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                backupActivity.restoreBackup();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                // Behaves the same as action 3, so any unlisted code falls back to restoring.
                backupActivity.restoreBackup();
                break;
            }
        }
    }
}
