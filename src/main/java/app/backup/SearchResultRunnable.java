/*
 * Passes a search's collected files and its failure holder to BackupDriveKt.onSearchFinished when
 * run. DriveFileSearchTask posts type 0 after success and type 1 after failure, but every type
 * makes the same call, so a failure shows only in the holder.
 */
package app.backup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SearchResultRunnable implements Runnable {
    public final Ref.ObjectRef holder;
    public final int type;
    public final List results;

    public SearchResultRunnable(ArrayList arrayList, Ref.ObjectRef holder, int i) {
        this.type = i;
        this.results = arrayList;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BackupDriveKt.onSearchFinished(this.results, this.holder);
                return;
            case 1:
                BackupDriveKt.onSearchFinished(this.results, this.holder);
                return;
            default:
                BackupDriveKt.onSearchFinished(this.results, this.holder);
                return;
        }
    }
}
