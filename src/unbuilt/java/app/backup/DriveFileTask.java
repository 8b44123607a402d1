package app.backup;

import android.util.Log;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.FileOutputStream;

import functions.Callback2;
import helpers.Checks;
import logging.DebugFlags;
import runtime.ResultHolder;
import app.ads.TaskQueues;

/**
 * Runs one Drive call off the main thread: type 0 creates a folder, type 1 downloads a file;
 * results are posted to the main queue.
 */
public final class DriveFileTask implements Runnable {
    public final Callback2 callback;
    public final Drive drive;
    public final String fileId;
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
        // For folder creation fileId holds the folder name, not an id.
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
                ResultHolder created = new ResultHolder();
                // Starts as the unsent request file; replaced by the server's reply, which holds
                // only the id, or set to null on failure.
                created.value = file;
                ResultHolder failure = new ResultHolder();
                try {
                    Object execute = this.drive.files().create(file).setFields("id").execute();
                    Checks.checkExpression(execute, "driver.files().create(fi…               .execute()");
                    created.value = (File) execute;
                } catch (Throwable th) {
                    try {
                        String message = "创建文件夹失败:" + th;
                        Checks.checkParameter(message, "message");
                        if (DebugFlags.enabled) {
                            Log.d("app", message);
                        }
                        created.value = null;
                        failure.value = th;
                    } finally {
                        // finally makes sure the callback is always reached even if the logging
                        // throws.
                        TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(created, failure, 1));
                    }
                    return;
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(created, failure, 0));
                return;
            default:
                BackupDriveKt.downloadCallback = this.callback;
                ResultHolder downloaded = new ResultHolder();
                ResultHolder downloadFailure = new ResultHolder();
                try {
                    // The temp file is deleted when the VM exits; on success it is handed on to
                    // the restore step first.
                    java.io.File createTempFile = java.io.File.createTempFile("4backup", ".ibak");
                    createTempFile.deleteOnExit();
                    // The stream is never closed here; content is written through
                    // executeMediaAndDownloadTo.
                    FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                    this.drive.files().get(this.fileId).executeMediaAndDownloadTo(fileOutputStream);
                    downloaded.value = createTempFile;
                    String message = "下载文件成功:" + createTempFile.getPath();
                    Checks.checkParameter(message, "message");
                    if (DebugFlags.enabled) {
                        Log.d("app", message);
                    }
                } catch (Throwable th) {
                    try {
                        downloadFailure.value = th;
                        String message = "下载文件失败:" + this.fileId + "," + th;
                        Checks.checkParameter(message, "message");
                        if (DebugFlags.enabled) {
                            Log.d("app", message);
                        }
                    } finally {
                        // On failure downloaded stays empty, so the callback receives a null file
                        // and shows the download failure dialog.
                        TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(downloaded, downloadFailure, 4));
                    }
                    return;
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), new ResultDispatchRunnable(downloaded, downloadFailure, 3));
                return;
        }
    }
}
