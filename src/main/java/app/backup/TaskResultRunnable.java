/*
 * Passes an owning DriveTask and its two result holders to BackupDriveKt.onTaskResult when run.
 * Every type value makes the same call, so the type does not change the outcome; results travel
 * only in the holders and the owner.
 */
package app.backup;

import kotlin.jvm.internal.Ref;

public final class TaskResultRunnable implements Runnable {
    public final Ref.ObjectRef first;
    public final DriveTask owner;
    public final Ref.ObjectRef second;
    public final int type;

    public TaskResultRunnable(DriveTask owner, Ref.ObjectRef first, Ref.ObjectRef second, int i) {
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
