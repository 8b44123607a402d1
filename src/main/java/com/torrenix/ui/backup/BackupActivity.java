/*
 * Backs up the app's data to Google Drive and restores it. The sign-in result lands in
 * viewModel.accountData, and onCreate ties the account, backup-file and Drive-client LiveData to
 * observers; the helpers below read those values back, so each one does nothing useful until its
 * value is set. Drive searches, folder creation, downloads and archive writing are all posted to
 * the one workQueue, and their results return through callback objects. The static helpers take
 * the activity as their first argument so those callbacks can reach it. showLoading disables both
 * buttons and hideLoading only hides the spinner; only refreshButtons enables the buttons again.
 */
package com.torrenix.ui.backup;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.gson.Gson;
import com.hg.moneymanager.budgetapp.R;
import com.hg.moneymanager.budgetapp.databinding.ActivityBackupBinding;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.backup.BackupClickListener;
import app.backup.BackupObserver;
import app.backup.BackupRetryAction;
import app.backup.BackupUploadResultAction;
import app.backup.BackupViewModel;
import app.backup.DriveBackupLambda;
import app.backup.DriveFileSearchTask;
import app.backup.DriveFileTask;
import app.backup.DriveTask;
import app.backup.OperationDialogListener;
import app.backup.SignInCallbacks;
import app.backup.SignInRestoreLambda;
import app.bill.CategoryStore;
import app.splash.ThemedActivity;
import billing.CallbackAdapter;
import billing.DatabaseOpenTask;
import database.DatabaseHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import model.BackupState;
import storage.BackgroundExecutor;
import tasks.ChartBackupLambda;

/**
 * The backup screen: signs in with Google (Drive file scope), finds or makes the app's Drive
 * folder and shows its last backup, uploads a new backup and restores one.
 */
public final class BackupActivity extends ThemedActivity {
    /**
     * onActivityResult handles a result only when it carries this code; results with any other
     * code just go to super.
     */
    public static final int REQUEST_CODE = 9001;
    /**
     * Both the folder search and the folder creation use this name, so changing it means existing
     * backup folders are no longer found.
     */
    public static final String FOLDER_NAME = "BudgetBackup";
    public static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    /**
     * Names both the local cache file and the Drive file; onRemoteFolderFound finds backups by
     * this name together with BACKUP_MIME_TYPE.
     */
    public static final String BACKUP_FILE_NAME = "bookkeeping.zip";
    public static final String BACKUP_MIME_TYPE = "application/zip";
    /**
     * Static, so it is shared by every instance of this screen and outlives a recreated activity.
     */
    static final LifecycleDispatcher workQueue = TaskQueues.createQueue("backup_work_queue");

    public BackupViewModel viewModel;
    public ActivityBackupBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Taken from ViewModelProvider, so the account, Drive client and backup state survive a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(BackupViewModel.class);
        binding.switchAccountButton.setOnClickListener(new BackupClickListener(this, 0));
        binding.signInButton.setOnClickListener(new BackupClickListener(this, 1));
        binding.backupButton.setOnClickListener(new BackupClickListener(this, 2));
        binding.restoreButton.setOnClickListener(new BackupClickListener(this, 3));
        viewModel.accountData.observe(this, new BackupObserver(this, 0));
        viewModel.backupFileData.observe(this, new BackupObserver(this, 1));
        viewModel.driveData.observe(this, new BackupObserver(this, 2));
    }

    public void signIn() {
        // The DRIVE_FILE scope only reaches files this app created or opened, so the folder and
        // backup searches see only those.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestScopes(new Scope(DriveScopes.DRIVE_FILE)).build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            SignInCallbacks callbacks = new SignInCallbacks(this);
            SignInRestoreLambda signedIn = new SignInRestoreLambda(this, 0);
            // Failure and cancel share one SignInCallbacks; only a successful sign-in reaches the
            // success listener.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(new CallbackAdapter(3, signedIn))
                    .addOnFailureListener(callbacks)
                    .addOnCanceledListener(callbacks);
        }
    }

    public void onSignedIn(GoogleSignInAccount account) {
        viewModel.accountData.setValue(account);
    }

    /** A null account (sign-in failed or cancelled) leaves the screen on its sign-in button. */
    public void handleSignInResult(GoogleSignInAccount account) {
        if (account != null) {
            onSignedIn(account);
            return;
        }
        // On this path nothing else clears the spinner, so it is hidden here.
        hideLoading();
        binding.accountLayout.setVisibility(View.GONE);
        binding.signInLayout.setVisibility(View.VISIBLE);
    }

    public void onAccountReady() {
        showLoading();
    }

    public void showDialog(MaterialAlertDialogBuilder builder) {
        builder.show();
    }

    /**
     * Disabling the buttons stops a second upload or restore from starting while one is running.
     */
    private void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.backupButton.setEnabled(false);
        binding.restoreButton.setEnabled(false);
    }

    public void updateLoadingState() {
        hideLoading();
    }

    /**
     * Leaves both buttons disabled; they are enabled again only through refreshButtons.
     */
    public void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    /**
     * Reads the bills' time range, closes the database so its file is whole, and zips it with the
     * categories and the settings; the archive's MD5 joins the properties it is uploaded with.
     */
    public void uploadBackup(File remoteFolder) {
        Drive drive = (Drive) viewModel.driveData.getValue();
        // With no Drive client yet, it returns before the spinner is shown, so the screen does not
        // get stuck in loading.
        if (drive == null) return;
        showLoading();
        // Filled on the background thread before the archive step reads it; LinkedHashMap keeps
        // the dbVersion, start, end order.
        Map<String, String> properties = new LinkedHashMap<>();
        // Called with either an archive and no error, or no archive and an error; in the second
        // case done is told of the error on the main queue.
        Function3 upload = (archive, props, error) -> {
            BackupUploadResultAction done = new BackupUploadResultAction(this, remoteFolder, (Map) props, (Throwable) error);
            if (archive != null) {
                new DriveTask(drive, remoteFolder, (java.io.File) archive, (Map<String, String>) props, done).run();
            } else {
                TaskQueues.execute(TaskQueues.createMainQueue(), () -> done.invoke(null, error));
            }
            return Unit.INSTANCE;
        };
        BackgroundExecutor.execute(db -> {
            // An aggregate query without GROUP BY always returns one row, so moveToFirst has a row
            // even when there are no bills.
            try (Cursor cursor = ((SQLiteDatabase) db).rawQuery("SELECT MIN(timeInMillis), MAX(timeInMillis) FROM DailyItem", null)) {
                cursor.moveToFirst();
                properties.put("dbVersion", String.valueOf(DatabaseHelper.VERSION));
                properties.put("startTimeInMillis", String.valueOf(cursor.getLong(0)));
                properties.put("endTimeInMillis", String.valueOf(cursor.getLong(1)));
            }
            new DatabaseOpenTask(3, path -> {
                // The zipping is moved onto workQueue rather than run inside the DatabaseOpenTask
                // callback.
                TaskQueues.execute(workQueue, () -> {
                    ChartBackupLambda withMd5 = new ChartBackupLambda(properties, 10, upload);
                    java.io.File archive;
                    try {
                        archive = writeArchive((String) path);
                    } catch (Throwable t) {
                        withMd5.invoke(null, t);
                        return;
                    }
                    withMd5.invoke(archive.getPath(), null);
                });
                return Unit.INSTANCE;
            }).run();
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds the zip in the cache dir with three entries in this order: the raw database bytes,
     * category.json and properties.json.
     */
    private java.io.File writeArchive(String databasePath) throws Exception {
        android.content.SharedPreferences category = getSharedPreferences("category", MODE_PRIVATE);
        Map<String, String> categories = new LinkedHashMap<>();
        for (String key : new String[]{"income", "expenses", "custom_category_color"}) {
            // A key that is missing from the preferences gives null, and Gson leaves null values
            // out by default, so that key is absent from category.json.
            categories.put(key, category.getString(key, null));
        }
        // The same path is used every time; FileOutputStream truncates the previous archive.
        java.io.File archive = new java.io.File(getCacheDir(), BACKUP_FILE_NAME);
        // Closing the ZipOutputStream writes the central directory, so the archive is complete
        // only after this block ends.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive));
             InputStream database = new FileInputStream(databasePath)) {
            out.putNextEntry(new ZipEntry("bookkeeping.db"));
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file; a 20,000-byte database is copied as 8192 +
            // 8192 + 3616 bytes.
            for (int n = database.read(buffer); n >= 0; n = database.read(buffer)) {
                out.write(buffer, 0, n);
            }
            out.putNextEntry(new ZipEntry("category.json"));
            out.write(new Gson().toJson(categories).getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("properties.json"));
            // Every entry of the main preferences, each serialized by Gson according to its stored
            // type.
            out.write(new Gson().toJson(CategoryStore.getMainPrefs().getAll()).getBytes(StandardCharsets.UTF_8));
        }
        return archive;
    }

    public void restoreBackup() {
        Drive drive = (Drive) viewModel.driveData.getValue();
        BackupState state = (BackupState) viewModel.backupFileData.getValue();
        // Without a Drive client or a found backup file, it returns silently and the spinner is
        // not shown.
        if (drive == null || state == null || state.backupFile == null) return;
        showLoading();
        // Downloads the backup by its Drive file id; DriveBackupLambda kind 2 receives the result.
        TaskQueues.execute(workQueue, new DriveFileTask(new DriveBackupLambda(this, 2), drive, state.backupFile.getId()));
    }

    public static void signIn(BackupActivity a) {
        // The sign-in layout is shown before the sign-in intent starts.
        a.binding.accountLayout.setVisibility(View.GONE);
        a.binding.signInLayout.setVisibility(View.VISIBLE);
        a.signIn();
    }

    public static void searchRemoteFolder(BackupActivity a) {
        Drive drive = (Drive) a.viewModel.driveData.getValue();
        // Matches non-trashed folders with exactly FOLDER_NAME; the ordering puts the most
        // recently modified one first.
        String query = "name = '" + FOLDER_NAME + "' and mimeType = '" + FOLDER_MIME_TYPE + "' and trashed = false";
        TaskQueues.execute(workQueue, new DriveFileSearchTask(drive, query, "modifiedByMeTime desc", new DriveBackupLambda(a, 0)));
    }

    /** Looks for the last backup in the app's folder (ChartBackupLambda kind 9 takes the result). */
    public static void onRemoteFolderFound(BackupActivity a, File folder) {
        Drive drive = (Drive) a.viewModel.driveData.getValue();
        // The 'in parents' clause limits the search to the given folder.
        String query = "'" + folder.getId() + "' in parents and name = '" + BACKUP_FILE_NAME + "' and mimeType = '"
                + BACKUP_MIME_TYPE + "' and trashed = false";
        TaskQueues.execute(workQueue, new DriveFileSearchTask(drive, query, "modifiedByMeTime desc", new ChartBackupLambda(a, 9, folder)));
    }

    public static void onDriveFileSelected(BackupActivity a, File folder) {
        onRemoteFolderFound(a, folder);
    }

    public static void createRemoteFolder(BackupActivity a) {
        Drive drive = (Drive) a.viewModel.driveData.getValue();
        TaskQueues.execute(workQueue, new DriveFileTask(new DriveBackupLambda(a, 1), FOLDER_NAME, drive));
    }

    public static void showRetryDialog(BackupActivity a, Function0 cancel, Function0 retry) {
        // Not cancelable by tapping outside, so the user must pick cancel or retry.
        a.showDialog(new MaterialAlertDialogBuilder(a)
                .setMessage(R.string.backup_network_fail_tips)
                .setCancelable(false)
                .setNegativeButton(R.string.app_cancel, new OperationDialogListener(cancel, 0))
                .setPositiveButton(R.string.backup_retry, new OperationDialogListener(retry, 1)));
    }

    public static void handleFailure(BackupActivity a, Throwable error, Function0 retry) {
        // The error itself is not shown; the dialog always shows the fixed network-failure
        // message.
        a.hideLoading();
        showRetryDialog(a, new BackupRetryAction(a, 0), retry);
    }

    /** Cancel after a failed folder search: the screen stops waiting. */
    public static void retryUpload(BackupActivity a) {
        a.hideLoading();
    }

    /** Retry after a failed folder search. */
    public static void retryRestore(BackupActivity a) {
        searchRemoteFolder(a);
    }

    /** Retry after a failed folder creation. */
    public static void reloadBackup(BackupActivity a) {
        createRemoteFolder(a);
    }

    public static void onUploadFinished(BackupActivity a) {
        refreshButtons(a);
    }

    public static void hideProgress(BackupActivity a) {
        a.hideLoading();
    }

    public static void refreshButtons(BackupActivity a) {
        // A null state disables both buttons; a state with no backupFile enables backup but leaves
        // restore disabled.
        BackupState state = (BackupState) a.viewModel.backupFileData.getValue();
        a.binding.backupButton.setEnabled(state != null);
        a.binding.restoreButton.setEnabled(state != null && state.backupFile != null);
    }
}
