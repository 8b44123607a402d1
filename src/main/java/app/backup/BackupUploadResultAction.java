/*
 * Receives the outcome of a backup upload as the uploaded Drive file plus an error, and updates
 * the screen for success or failure. In both cases it first hides the loading indicator and tells
 * the activity the upload has finished. On success it builds a backup state from the file and the
 * folder given at construction, stamps it with start and end times from the params map, and stores
 * it in the view model. It then records the backup time in preferences and posts a notification
 * and a toast. On failure it reports an analytics event and shows a retry dialog from the main
 * queue.
 */
package app.backup;

import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.backup.BackupActivity;
import com.google.api.services.drive.model.File;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bill.CategoryStore;
import app.ads.TaskQueues;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.DialogClickListener;
import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import model.BackupState;
import kotlin.jvm.functions.Function2;
import events.Analytics;
import kotlin.jvm.internal.Lambda;

public final class BackupUploadResultAction extends Lambda implements Function2 {
    public final BackupActivity activity;
    public final Throwable error;
    public final File remoteFolder;
    /**
     * On success this map must hold endTimeInMillis and startTimeInMillis as decimal strings. A
     * missing key throws from checkNotNull, and a non-numeric value throws from parseLong.
     */
    public final Map params;

    public BackupUploadResultAction(BackupActivity backupActivity, File file, Map map, Throwable throwable) {
        super(2);
        this.activity = backupActivity;
        this.remoteFolder = file;
        this.params = map;
        this.error = throwable;
    }

    @Override
    public final Object invoke(Object uploaded, Object failure) {
        File file = (File) uploaded;
        Throwable throwable = (Throwable) failure;
        // reading the static field makes sure BackupActivity is initialized
        BackupActivity backupActivity = activity;
        backupActivity.hideLoading();
        BackupActivity.onUploadFinished(backupActivity);
        File folder = remoteFolder;
        // A non-null file means success; the failure argument is looked at only when the file is
        // null.
        if (file != null) {
            BackupState backupState = BackupState.create(file, folder);
            Map map = params;
            Object endValue = map.get("endTimeInMillis");
            Intrinsics.checkNotNull(endValue);
            long endTime = Long.parseLong((String) endValue);
            Object startValue = map.get("startTimeInMillis");
            Intrinsics.checkNotNull(startValue);
            long startTime = Long.parseLong((String) startValue);
            backupState.endTimeInMillis = endTime;
            backupState.startTimeInMillis = startTime;
            BackupViewModel backupViewModel = backupActivity.viewModel;
            if (backupViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            backupViewModel.backupFileData.setValue(backupState);
            // The time is stored in whole seconds, for instance 5,123 ms divided by 1000 gives 5.
            CategoryStore.getMainPrefs().edit().putLong("lastBackupTimeInSeconds", System.currentTimeMillis() / 1000).apply();
            // Announces the new backup time to listeners of this notification name, with an empty
            // payload.
            Analytics.shared.post("kUpdateLastBackupTimeNotification", MapsKt.emptyMap());
            // The toast is posted to the main queue so that it is shown there, whichever thread
            // runs this callback.
            TaskQueues.execute(TaskQueues.createMainQueue(), () -> Toast.makeText(backupActivity, R.string.backup_success_tips, Toast.LENGTH_LONG).show());
        } else {
            LinkedHashMap eventParams = new LinkedHashMap();
            if (throwable != null) {
                String message = throwable.toString();
                // The error text is cut to its first 256 characters before being attached as
                // mm_stack; a 300-character message keeps characters 0 to 255.
                if (message.length() > 256) {
                    message = message.substring(0, 256);
                    Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                eventParams.put("mm_stack", message);
            }
            // The event is reported even when no error object came with the failure, in which case
            // it carries no parameters.
            AppHelpers.reportEvent(backupActivity, "UM_KEY_BACKUP_UPLOAD_FAIL", eventParams);
            // The follow-up offers to upload into the same folder again.
            TaskQueues.execute(TaskQueues.createMainQueue(), () -> backupActivity.showDialog(new MaterialAlertDialogBuilder(backupActivity)
                    .setMessage(R.string.backup_upload_fail_tips)
                    .setNegativeButton(R.string.app_cancel, new DialogClickListener(3))
                    .setPositiveButton(R.string.backup_retry, new RemoteFolderDialogListener(backupActivity, folder, 0))));
        }
        return Unit.INSTANCE;
    }
}
