package app.backup;

import runtime.ResultHolder;

/**
 * Routes results to the main thread: types 0–2 go to folder creation, 3 and above to the download
 * result.
 */
public final class ResultDispatchRunnable implements Runnable {
    public final ResultHolder first;
    public final ResultHolder second;
    public final int type;

    public ResultDispatchRunnable(ResultHolder first, ResultHolder second, int i) {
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
