/*
 * Dialog button listener that uploads the backup into a Drive folder captured at construction, so
 * a retry goes to the same folder as the failed attempt. BackupUploadResultAction creates it with
 * code 0 for its retry button. Both branches check that the activity, folder and dialog are
 * non-null and then call uploadBackup with the folder, so the code does not change the outcome.
 */
package app.backup;

import android.content.DialogInterface;

import com.torrenix.ui.backup.BackupActivity;
import com.google.api.services.drive.model.File;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteFolderDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final BackupActivity activity;
    /**
     * The upload destination; a null value makes the parameter check throw before any upload
     * starts.
     */
    public final File remoteFolder;

    public RemoteFolderDialogListener(BackupActivity backupActivity, File file, int action) {
        this.action = action;
        this.activity = backupActivity;
        this.remoteFolder = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        File file = this.remoteFolder;
        BackupActivity backupActivity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                Intrinsics.checkNotNullParameter(file, "$remoteFolder");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // reading the static field makes sure BackupActivity is initialized
                // Runs on the dialog click thread; uploadBackup handles any needed thread switch.
                backupActivity.uploadBackup(file);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                Intrinsics.checkNotNullParameter(file, "$remoteFolder");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                backupActivity.uploadBackup(file);
                break;
            }
        }
    }
}
