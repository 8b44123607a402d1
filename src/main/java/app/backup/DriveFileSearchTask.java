/*
 * Runs one Drive file search and hands the result back through a shared callback. run stores the
 * callback in BackupDriveKt.searchCallback and pages through files.list with the given query and
 * order. It then posts a SearchResultRunnable to the queue from TaskQueues.createMainQueue, which
 * calls BackupDriveKt.onSearchFinished with the collected files and a holder for any failure.
 */
package app.backup;

import android.util.Log;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import debug.DebugFlags;
import kotlin.jvm.internal.Ref;
import app.ads.TaskQueues;

public final class DriveFileSearchTask implements Runnable {
    public final Function2 callback;
    public final Drive driver;
    public final String orderBy;
    /**
     * Fixed at 1 by the constructor, so each request returns at most one file and the loop stops
     * at the first non-empty page.
     */
    public final int pageSize;
    public final String query;

    public DriveFileSearchTask(Drive driver, String query, String orderBy, Function2 callback) {
        this.callback = callback;
        this.driver = driver;
        this.query = query;
        this.pageSize = 1;
        this.orderBy = orderBy;
    }

    @Override
    public final void run() {
        // Stored before any request so the result runnable finds it in the shared field; it
        // replaces whatever an earlier task stored there.
        BackupDriveKt.searchCallback = this.callback;
        ArrayList arrayList = new ArrayList();
        Ref.ObjectRef holder = new Ref.ObjectRef();
        String pageToken = null;
        try {
            // Page through the results until enough files were collected or no pages remain
            do {
                // The fields mask limits each response to the page token and the listed file
                // properties, and the first request passes a null token. For example, an empty
                // first page with a next token fetches a second page, while a page with one file
                // ends the loop.
                Object execute = this.driver.files().list().setSpaces("drive").setQ(this.query).setFields("nextPageToken, files(id, name,modifiedByMeTime,modifiedByMe,appProperties,md5Checksum)").setPageToken(pageToken).setPageSize(this.pageSize).setOrderBy(this.orderBy).execute();
                Intrinsics.checkNotNullExpressionValue(execute, "driver.files().list()\n  …               .execute()");
                FileList fileList = (FileList) execute;
                List<File> files = fileList.getFiles();
                Intrinsics.checkNotNullExpressionValue(files, "result.files");
                arrayList.addAll((Collection) files);
                pageToken = fileList.getNextPageToken();
            } while (arrayList.size() < this.pageSize && pageToken != null);
        } catch (Throwable th) {
            // On failure, the files gathered so far are still delivered along with the throwable
            // in the holder; the finally block posts the result even if logging throws.
            try {
                holder.element = th;
                String message = "搜索文件异常:" + th;
                if (DebugFlags.enabled) {
                    Log.d("app", message);
                }
            } finally {
                TaskQueues.execute(TaskQueues.createMainQueue(), new SearchResultRunnable(arrayList, holder, 1));
            }
            return;
        }
        TaskQueues.execute(TaskQueues.createMainQueue(), new SearchResultRunnable(arrayList, holder, 0));
    }
}
