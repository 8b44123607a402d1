/*
 * Delivers a task's two result holders, and the type chooses the handler: 0 to 2 call
 * BackupDriveKt.onFolderCreated and any other value calls onFileDownloaded. DriveFileTask uses 0
 * and 1 for folder creation and 3 and 4 for downloads, so within each pair the type only marks
 * success or failure and does not change the call.
 */
package app.backup;

import kotlin.jvm.internal.Ref;

public final class ResultDispatchRunnable implements Runnable {
    public final Ref.ObjectRef first;
    public final Ref.ObjectRef second;
    public final int type;

    public ResultDispatchRunnable(Ref.ObjectRef first, Ref.ObjectRef second, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BackupDriveKt.onFolderCreated(this.first, this.second);
                return;
            case 1:
                BackupDriveKt.onFolderCreated(this.first, this.second);
                return;
            case 2:
                BackupDriveKt.onFolderCreated(this.first, this.second);
                return;
            case 3:
                BackupDriveKt.onFileDownloaded(this.first, this.second);
                return;
            case 4:
                BackupDriveKt.onFileDownloaded(this.first, this.second);
                return;
            default:
                BackupDriveKt.onFileDownloaded(this.first, this.second);
                return;
        }
    }
}
