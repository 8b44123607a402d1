/*
 * Runs one Drive upload off the main thread and hands its outcome back through the main queue. run
 * fills in the new file's metadata from the fields (a fixed backup name, the remote folder's id as
 * its one parent, the caller's map as app properties), streams the archive as zip content and asks
 * Drive for only the listed fields. Any Throwable is caught, so a failure never escapes run and a
 * result is posted on both paths.
 */
package app.backup;

import android.util.Log;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.util.Collections;
import java.util.Map;

import com.torrenix.ui.backup.BackupActivity;

import app.ads.TaskQueues;
import debug.DebugFlags;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Uploads the backup archive into the app's Drive folder with its properties off the main thread;
 * the created file or the failure goes to the callback on the main queue.
 */
public final class DriveTask implements Runnable {
    public final Drive drive;
    public final File remoteFolder;
    public final java.io.File archive;
    public final Map<String, String> properties;
    public final Function2 callback;

    public DriveTask(Drive drive, File remoteFolder, java.io.File archive, Map<String, String> properties, Function2 callback) {
        this.drive = drive;
        this.remoteFolder = remoteFolder;
        this.archive = archive;
        this.properties = properties;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Ref.ObjectRef uploaded = new Ref.ObjectRef();
        Ref.ObjectRef failure = new Ref.ObjectRef();
        // 0 marks success; the catch sets 1, and the value travels with the two refs.
        int type = 0;
        try {
            File file = new File();
            file.setName(BackupActivity.BACKUP_FILE_NAME);
            file.setParents(Collections.singletonList(remoteFolder.getId()));
            file.setAppProperties(properties);
            uploaded.element = drive.files().create(file, new FileContent("application/zip", archive))
                    .setFields("id, name, createdTime, modifiedByMeTime, appProperties, md5Checksum").execute();
        } catch (Throwable th) {
            failure.element = th;
            type = 1;
            if (DebugFlags.enabled) {
                Log.d("app", "upload failed: " + th);
            }
        }
        // Posted after the try/catch, so exactly one result leaves each run: uploaded is set only
        // on success, failure only on error.
        TaskQueues.execute(TaskQueues.createMainQueue(), new TaskResultRunnable(this, uploaded, failure, type));
    }
}
