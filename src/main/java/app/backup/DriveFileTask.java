/*
 * Performs one Drive operation chosen by the constructor: creating a folder or downloading a file
 * to a temporary file. Each run first stores the callback in a shared BackupDriveKt field and then
 * makes the Drive call. It posts a ResultDispatchRunnable to the queue from
 * TaskQueues.createMainQueue, with one holder for the result and one for the failure. Folder
 * results go to BackupDriveKt.onFolderCreated and download results go to onFileDownloaded, with a
 * null result and a throwable in the failure holder when the call fails.
 */
package app.backup;

import android.util.Log;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.FileOutputStream;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import debug.DebugFlags;
import kotlin.jvm.internal.Ref;
import app.ads.TaskQueues;

public final class DriveFileTask implements Runnable {
    public final Function2 callback;
    public final Drive drive;
    /**
     * Holds the file id for a download, but the folder name when creating a folder.
     */
    public final String fileId;
    /**
     * 0 creates a folder and 1 downloads; run treats any value other than 0 as a download.
     */
    public final int type;

    /* Downloads the remote file with the given id. */
    public DriveFileTask(DriveBackupLambda callback, Drive drive, String fileId) {
        this.type = 1;
        this.callback = callback;
        this.drive = drive;
        this.fileId = fileId;
    }

    /* Creates a remote folder with the given name. */
    public DriveFileTask(DriveBackupLambda callback, String folderName, Drive drive) {
        this.type = 0;
        this.callback = callback;
        this.fileId = folderName;
        this.drive = drive;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BackupDriveKt.createFolderCallback = this.callback;
                File file = new File();
                file.setName(this.fileId);
                file.setMimeType("application/vnd.google-apps.folder");
                Ref.ObjectRef created = new Ref.ObjectRef();
                // The holder starts with the request object; it is replaced by the server's reply
                // on success and cleared on failure.
                created.element = file;
                Ref.ObjectRef failure = new Ref.ObjectRef();
                try {
                    // Only the id is requested, so the returned File holds the new folder's id.
                    Object execute = this.drive.files().create(file).setFields("id").execute();
                    Intrinsics.checkNotNullExpressionValue(execute, "driver.files().create(fi…               .execute()");
                    created.element = (File) execute;
                } catch (Throwable th) {
                    try {
                        String message = "创建文件夹失败:" + th;
                        if (DebugFlags.enabled) {
                            Log.d("app", message);
                        }
                        created.element = null;
                        failure.element = th;
                    } finally {
                        // The finally block posts the failure result even if logging throws; type
                        // 1 here and type 0 on success both go to onFolderCreated.
                        TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(created, failure, 1));
                    }
                    return;
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(created, failure, 0));
                return;
            default:
                BackupDriveKt.downloadCallback = this.callback;
                Ref.ObjectRef downloaded = new Ref.ObjectRef();
                Ref.ObjectRef downloadFailure = new Ref.ObjectRef();
                try {
                    // createTempFile adds a random part between the 4backup prefix and the .ibak
                    // suffix in the default temp directory, and deleteOnExit asks for removal when
                    // the JVM ends.
                    java.io.File createTempFile = java.io.File.createTempFile("4backup", ".ibak");
                    createTempFile.deleteOnExit();
                    FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                    // executeMediaAndDownloadTo fetches the file's content rather than its
                    // metadata and writes it into the stream; only after it returns is the temp
                    // file stored as the result.
                    this.drive.files().get(this.fileId).executeMediaAndDownloadTo(fileOutputStream);
                    downloaded.element = createTempFile;
                    String message = "下载文件成功:" + createTempFile.getPath();
                    if (DebugFlags.enabled) {
                        Log.d("app", message);
                    }
                } catch (Throwable th) {
                    try {
                        // On failure the result holder stays null, and a null file is what
                        // DriveBackupLambda's download branch treats as a failed download.
                        downloadFailure.element = th;
                        String message = "下载文件失败:" + this.fileId + "," + th;
                        if (DebugFlags.enabled) {
                            Log.d("app", message);
                        }
                    } finally {
                        TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(downloaded, downloadFailure, 4));
                    }
                    return;
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(downloaded, downloadFailure, 3));
                return;
        }
    }
}
