package app.backup;

import runtime.ResultHolder;

/**
 * Passes the owning DriveTask and its two results to onTaskResult; the type value does not change
 * the behaviour.
 */
public final class TaskResultRunnable implements Runnable {
    public final ResultHolder first;
    public final DriveTask owner;
    public final ResultHolder second;
    public final int type;

    public TaskResultRunnable(DriveTask owner, ResultHolder first, ResultHolder second, int i) {
        this.type = i;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BackupDriveKt.onTaskResult(this.owner, this.first, this.second);
                return;
            case 1:
                BackupDriveKt.onTaskResult(this.owner, this.first, this.second);
                return;
            default:
                BackupDriveKt.onTaskResult(this.owner, this.first, this.second);
                return;
        }
    }
}
