/*
 * Routes clicks on the backup screen to one of four behaviours, chosen by an action code fixed at
 * construction: clearing the account, starting sign-in, confirming an upload, or confirming a
 * restore. The upload and restore branches only open a confirmation dialog. Its positive button is
 * a BackupDialogListener carrying the matching code, so the real work starts on that second click.
 * Every branch except the first reports an analytics event first. Branches that read the view
 * model need the activity's viewModel to be assigned already, or an uninitialized-property
 * exception is thrown.
 */
package app.backup;

import android.view.View;

import com.torrenix.ui.backup.BackupActivity;
import com.google.api.services.drive.model.File;
import com.hg.moneymanager.budgetapp.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import app.listeners.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;
import kotlin.collections.MapsKt;
import model.BackupState;

public final class BackupClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 clears the account, 1 connects, 2 backs up, and any other
     * value restores.
     */
    public final int action;

    public final BackupActivity activity;

    public BackupClickListener(BackupActivity backupActivity, int action) {
        this.action = action;
        this.activity = backupActivity;
    }

    @Override
    public final void onClick(View view) {
        // One empty map, used as the parameter set of every analytics event this method sends.
        Map emptyParams = MapsKt.emptyMap();
        int action = this.action;
        BackupActivity backupActivity = this.activity;
        switch (action) {
            case 0: {
                // reading the static field makes sure BackupActivity is initialized
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                BackupViewModel backupViewModel = backupActivity.viewModel;
                if (backupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Clearing accountData leaves the view model without an account, and observers of
                // that live data see the null.
                backupViewModel.accountData.setValue(null);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                AppHelpers.reportEvent(backupActivity, "UM_KEY_CLICKED_CONNECT", emptyParams);
                backupActivity.signIn();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                AppHelpers.reportEvent(backupActivity, "UM_KEY_CLICKED_BACKUP", emptyParams);
                // The dialog only asks for confirmation: pressing its positive button runs
                // BackupDialogListener action 2, which does the upload, and cancel is handed to
                // DialogClickListener with code 4.
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(backupActivity);
                alertBuilder.setTitle(R.string.backup_tips_no_ad_title);
                alertBuilder.setMessage(R.string.backup_tips_no_ad);
                alertBuilder.setNegativeButton(R.string.app_cancel, new DialogClickListener(4));
                alertBuilder.setPositiveButton(R.string.backup_confirm_title, new BackupDialogListener(backupActivity, 2));
                backupActivity.showDialog(alertBuilder);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(backupActivity, "this$0");
                AppHelpers.reportEvent(backupActivity, "UM_KEY_CLICKED_RESTORE_BTN", emptyParams);
                BackupViewModel backupViewModel2 = backupActivity.viewModel;
                if (backupViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Restore does nothing when no backup state or no backup file has been loaded, so
                // a click before the remote file is known is ignored.
                BackupState backupState = (BackupState) backupViewModel2.backupFileData.getValue();
                if (backupState != null) {
                    File file = backupState.backupFile;
                    if (file != null) {
                        Map<String, String> appProperties = file.getAppProperties();
                        // The dbVersion app property on the Drive file decides compatibility. A
                        // missing map or property makes checkNotNull throw, and a non-numeric
                        // value makes parseInt throw NumberFormatException.
                        String dbVersionText = appProperties != null ? appProperties.get("dbVersion") : null;
                        Integer dbVersion = dbVersionText != null ? Integer.valueOf(Integer.parseInt(dbVersionText)) : null;
                        Intrinsics.checkNotNull(dbVersion);
                        int version = dbVersion.intValue();
                        // Backups with a database version above 3 are not restored here; the user
                        // is instead offered the store listing through action 1. For example,
                        // version 4 takes this branch, while version 3 goes on to the restore
                        // confirmation.
                        if (version > 3) {
                            MaterialAlertDialogBuilder alertBuilder2 = new MaterialAlertDialogBuilder(backupActivity);
                            alertBuilder2.setMessage(R.string.need_update_tips);
                            // With a null listener, pressing cancel only dismisses the dialog.
                            alertBuilder2.setNegativeButton(R.string.app_cancel, null);
                            alertBuilder2.setPositiveButton(R.string.app_confirm, new BackupDialogListener(backupActivity, 1));
                            backupActivity.showDialog(alertBuilder2);
                        } else {
                            MaterialAlertDialogBuilder alertBuilder3 = new MaterialAlertDialogBuilder(backupActivity);
                            alertBuilder3.setTitle(R.string.recovery_title_no_ad);
                            alertBuilder3.setMessage(R.string.recovery_tips_no_ad);
                            alertBuilder3.setNegativeButton(R.string.app_cancel, null);
                            // Only this confirmation leads to restoreBackup, through
                            // BackupDialogListener action 3.
                            alertBuilder3.setPositiveButton(R.string.backup_recovery, new BackupDialogListener(backupActivity, 3));
                            backupActivity.showDialog(alertBuilder3);
                        }
                    }
                }
                break;
            }
        }
    }
}
