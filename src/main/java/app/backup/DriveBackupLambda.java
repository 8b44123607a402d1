/*
 * Handles the results of the Drive backup steps as two-argument callbacks, and the type chooses
 * the step. Type 0 handles the remote folder search, type 1 handles folder creation, and any other
 * value handles a downloaded backup file; in the first two, the second argument carries a failure.
 * A found or created folder moves on to onRemoteFolderFound or to a new BackupState in
 * backupFileData. A missing folder leads to creation, and failures lead to a retry dialog or, for
 * an authorization failure, to signing in again. A downloaded file is unzipped, checked and turned
 * into a numeric restore result handled by SignInRestoreLambda.
 */
package app.backup;

import android.util.Log;
import android.widget.Toast;

import com.torrenix.ui.backup.BackupActivity;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.services.drive.model.File;
import com.hg.moneymanager.budgetapp.R;

import java.util.Collection;
import java.util.List;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import dispatch.CallbackAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import helpers.Util;
import app.listeners.DialogClickListener;
import debug.DebugFlags;
import model.BackupState;
import kotlin.jvm.internal.Lambda;
import app.util.AppHelpers;

public final class DriveBackupLambda extends Lambda implements Function2 {
    public final int type;
    public final BackupActivity activity;

    public DriveBackupLambda(BackupActivity backupActivity, int i) {
        super(2);
        this.type = i;
        this.activity = backupActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The boxed 1 is the code for a file that is not a usable backup, used on both the
        // incomplete-archive path and the not-a-zip path.
        Integer one = 1;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                // A non-empty result wins even if a failure was also passed. DriveFileSearchTask
                // asks for one file per page and stops at the first non-empty page, so the list it
                // produces holds one folder.
                if (!((Collection) obj).isEmpty()) {
                    File folder = (File) CollectionsKt.first((List) obj);
                    BackupActivity.onRemoteFolderFound(this.activity, folder);
                    String message = "远程文件夹已经存在了:" + folder.getId();
                    if (DebugFlags.enabled) {
                        Log.d("app", message);
                    }
                } else if (obj2 != null) {
                    String message = "搜索远程文件异常:" + obj2;
                    if (DebugFlags.enabled) {
                        Log.d("app", message);
                    }
                    // An authorization failure clears accountData, which makes the account
                    // observer run its null branch and start sign-in again.
                    if (obj2 instanceof GoogleAuthIOException) {
                        Toast.makeText(this.activity, R.string.backup_login_fail_tips, Toast.LENGTH_LONG).show();
                        BackupViewModel viewModel = this.activity.viewModel;
                        if (viewModel != null) {
                            viewModel.accountData.setValue(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        // Any other search failure offers a retry dialog whose two handlers are
                        // BackupRetryAction types 0 and 1.
                        BackupActivity.showRetryDialog(this.activity, new BackupRetryAction(this.activity, 0), new BackupRetryAction(this.activity, 1));
                    }
                } else {
                    if (DebugFlags.enabled) {
                        Log.d("app", "远程文件夹不存在,需要创建");
                    }
                    // An empty list with no failure means the folder does not exist yet, so it is
                    // created.
                    BackupActivity.createRemoteFolder(this.activity);
                }
                return unit;
            case 1:
                File createdFolder = (File) obj;
                if (createdFolder != null) {
                    BackupViewModel viewModel = this.activity.viewModel;
                    if (viewModel != null) {
                        // The created folder is wrapped into a BackupState with a null first
                        // argument and published to backupFileData, whose observer updates the
                        // time rows and buttons.
                        viewModel.backupFileData.setValue(BackupState.create(null, createdFolder));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else if (obj2 != null) {
                    BackupActivity.showRetryDialog(this.activity, new BackupRetryAction(this.activity, 2), new BackupRetryAction(this.activity, 3));
                } else {
                    // No folder and no failure retries the creation directly, without a dialog.
                    BackupActivity.createRemoteFolder(this.activity);
                }
                return unit;
            default:
                java.io.File downloaded = (java.io.File) obj;
                if (downloaded != null) {
                    BackupActivity backupActivity = this.activity;
                    String message = "准备开始从" + downloaded.getPath() + " 恢复";
                    if (DebugFlags.enabled) {
                        Log.d("app", message);
                    }
                    SignInRestoreLambda restoreCallback = new SignInRestoreLambda(backupActivity, 1);
                    // The codes passed on are 0 with the unpacked directory on success, 1 for a
                    // non-zip or incomplete archive, 2 for any other unpacking failure, and 3 when
                    // resolveArchive returns null. SignInRestoreLambda's restore branch reads 0 as
                    // success and 1 as a bad file.
                    CallbackAdapter resultHandler = new CallbackAdapter(8, restoreCallback);
                    try {
                        java.io.File archive = Util.resolveArchive(downloaded);
                        if (archive != null) {
                            java.io.File unpacked = Util.unzip(new ZipFile(archive));
                            unpacked.deleteOnExit();
                            // A complete backup holds exactly the database and the two json files
                            boolean complete = false;
                            // BackupFileFilter keeps only regular files named bookkeeping.db,
                            // category.json or properties.json, so a count of 3 means each is
                            // present at the top level. If unpacked is not a directory, listFiles
                            // returns null and the resulting exception lands in the Throwable
                            // branch with code 2.
                            if (unpacked.listFiles(new BackupFileFilter()).length == 3) {
                                complete = true;
                            }
                            if (complete) {
                                resultHandler.invoke(unpacked, 0);
                            } else {
                                resultHandler.invoke(null, one);
                            }
                        } else {
                            resultHandler.invoke(null, 3);
                        }
                    } catch (ZipException zipError) {
                        String zipMessage = "不是一个zip文件:" + zipError;
                        if (DebugFlags.enabled) {
                            Log.d("app", zipMessage);
                        }
                        resultHandler.invoke(null, one);
                    } catch (Throwable error) {
                        String errorMessage = "解压备份文件过程中失败:" + error;
                        if (DebugFlags.enabled) {
                            Log.d("app", errorMessage);
                        }
                        resultHandler.invoke(null, 2);
                    }
                } else {
                    // A null file means the download failed. The event is reported, progress is
                    // hidden and the buttons are refreshed before the dialog, whose confirm button
                    // uses BackupDialogListener type 4 and whose cancel button uses
                    // DialogClickListener type 5.
                    AppHelpers.reportEvent(this.activity, "UM_KEY_RESTORE_DOWNLOAD_FAIL", MapsKt.emptyMap());
                    BackupActivity.hideProgress(this.activity);
                    BackupActivity.refreshButtons(this.activity);
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this.activity);
                    dialog.setMessage(R.string.backup_file_download_fail_tips);
                    dialog.setNegativeButton(R.string.app_cancel, new DialogClickListener(5));
                    dialog.setPositiveButton(R.string.app_confirm, new BackupDialogListener(this.activity, 4));
                    this.activity.showDialog(dialog);
                }
                return unit;
        }
    }
}
