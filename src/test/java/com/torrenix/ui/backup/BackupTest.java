/*
 * Runs the backup screen against a local Drive replacement, whose root URL reaches the client
 * through the drive.root_url system property. Each test writes the bills and Drive files it needs,
 * opens BackupActivity and answers sign-in with giveAccount(). It waits for the view model's
 * BackupState before clicking. The first test backs up, deletes the bills on the database
 * executor, restores, and checks that the restarted main screen lists them again. The other tests
 * place a folder and file on Drive directly, to check a newer database version, broken archives,
 * and an empty folder after a cancelled sign-in.
 */
package com.torrenix.ui.backup;

import static app.dbwork.Bills.await;
import static app.dbwork.Bills.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dbwork.Bills;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.MainActivity;
import com.torrenix.ui.daily.DailyFragment;
import drive.DriveReplacement;
import drive.DriveReplacement.DriveFile;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;
import model.BackupState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import storage.BackgroundExecutor;

/**
 * Backup and restore through the Drive client against the Drive replacement on loopback. The
 * host's parts are given here as Play services would give them: the signed-in account as the
 * sign-in activity's result, and the account's access token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackupTest.ShadowGoogleAuthUtil.class)
public class BackupTest {

    /** Play services' token service, which the Drive credential asks for the account's token. */
    @Implements(GoogleAuthUtil.class)
    public static class ShadowGoogleAuthUtil {
        @Implementation
        protected static String getToken(Context context, String accountName, String scope) {
            return "token-" + accountName;
        }
    }

    /**
     * A new replacement for each test. Its files map is read directly to check what the client
     * uploaded.
     */
    DriveReplacement drive;

    @Before
    public void startDrive() throws Exception {
        Bills.freshDatabase();
        drive = new DriveReplacement();
        // Set before any activity is built, so the Drive client it creates can read the
        // replacement's address.
        System.setProperty("drive.root_url", drive.rootUrl());
    }

    @After
    public void stopDrive() {
        drive.stop();
        // Cleared, so the next test does not read the address of a stopped server.
        System.clearProperty("drive.root_url");
    }

    @Test
    public void backUpThenRestoreBringsTheBillsBack() throws Exception {
        // Three bills, one, two and two and a half hours back, so all fall before the backup.
        write("food", "-30", System.currentTimeMillis() - 3600_000L, "lunch");
        write("salary", "50", System.currentTimeMillis() - 7200_000L, "pay");
        write("transport", "-12.5", System.currentTimeMillis() - 9000_000L, "bus");

        // The home list's backup card opens the backup screen by its intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        DailyFragment daily = (DailyFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The card shows before any backup, and is expected to become GONE after one.
        assertEquals(View.VISIBLE, daily.binding.notifyBackupContainer.getVisibility());
        daily.binding.notifyBackupContainer.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("android.intent.action.backup", open.getAction());
        assertEquals(BackupActivity.class.getName(),
                main.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        BackupActivity backup = signIn(open);
        assertEquals("me@example.com", backup.binding.accountText.getText().toString());
        BackupState state = awaitState(backup);
        // With no backup file on Drive yet, restore is disabled and the created-time text shows
        // the no-file tip.
        assertNull(state.backupFile);
        assertEquals(backup.getString(R.string.backup_no_bakcup_file_tips), backup.binding.createdTimeText.getText().toString());
        assertFalse(backup.binding.restoreButton.isEnabled());

        backup.binding.backupButton.performClick();
        // The backup first asks in a dialog, and confirm() presses its positive button.
        confirm();
        await(() -> ((BackupState) backup.viewModel.backupFileData.getValue()).backupFile != null);
        DriveFile uploaded = drive.files.get(((BackupState) backup.viewModel.backupFileData.getValue()).backupFile.getId());
        // The upload is checked on the server side. It sits in the app folder, records database
        // version 3, stores its own md5 in appProperties, and its zip holds exactly these three
        // entries in this order.
        assertEquals(List.of(state.remoteAppFolder.getId()), uploaded.parents);
        assertEquals("3", uploaded.appProperties.get("dbVersion"));
        assertEquals(uploaded.md5Checksum, uploaded.appProperties.get("md5"));
        assertEquals(List.of("bookkeeping.db", "category.json", "properties.json"), entries(uploaded.content));
        // Once a file exists, the created time shows in yyyy-MM-dd HH:mm form.
        assertTrue(backup.binding.createdTimeText.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(backup.binding.restoreButton.isEnabled());
        await(() -> daily.binding.notifyBackupContainer.getVisibility() == View.GONE);

        // Deleting the rows on the database executor empties the table, so the count after restore
        // can only come from the backup.
        database(db -> db.delete("DailyItem", null, null));
        assertEquals(0, billCount());

        backup.binding.restoreButton.performClick();
        confirm();
        ShadowActivity shadow = shadowOf(backup);
        // Restore finishes off the main thread. Waiting with peek leaves the intent queued for the
        // next line to take.
        await(() -> shadow.peekNextStartedActivity() != null);
        Intent restart = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // MainActivity is started again with reset set to true and a success toast, and all three
        // bills are back.
        assertTrue(restart.getBooleanExtra("reset", false));
        assertEquals(backup.getString(R.string.backup_restore_success_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(3, billCount());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        // The list is laid out tall, since the native ad's row comes first.
        androidx.recyclerview.widget.RecyclerView list = restarted.findViewById(R.id.daily_list);
        // Remeasures on every poll, because rows bind as data arrives. A height of 8000 px keeps
        // all three bill rows laid out below the ad row.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            return texts(list).containsAll(List.of("lunch", "pay", "bus"));
        });
    }

    @Test
    public void newerBackupAsksToUpdateTheApp() throws Exception {
        // Places a folder and a backup whose dbVersion is 4, above the 3 this build writes.
        // Restore then asks for an app update instead of restoring.
        DriveFile folder = folder();
        backupFile(folder, "4", zip("bookkeeping.db", "category.json", "properties.json"));
        BackupActivity backup = signIn(new Intent("android.intent.action.backup"));
        await(() -> backup.binding.restoreButton.isEnabled());
        backup.binding.restoreButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(backup.getString(R.string.need_update_tips), messageOf(dialog));
        // The positive button opens this app's own store page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(backup).getNextStartedActivity();
        assertEquals("market://details?id=" + backup.getPackageName(), store.getDataString());
    }

    @Test
    public void badArchivesAreRefused() throws Exception {
        write("food", "-30", System.currentTimeMillis() - 3600_000L, "lunch");
        DriveFile folder = folder();
        // Two bad cases: bytes that are not a zip, and a zip without properties.json. Each gets a
        // new activity, and neither may restart the app or change the one bill.
        for (byte[] content : List.of("not a zip".getBytes(), zip("bookkeeping.db", "category.json"))) {
            backupFile(folder, "3", content);
            BackupActivity backup = signIn(new Intent("android.intent.action.backup"));
            await(() -> backup.binding.restoreButton.isEnabled());
            backup.binding.restoreButton.performClick();
            confirm();
            await(() -> backup.getString(R.string.backup_restore_file_bad_tips).equals(ShadowToast.getTextOfLatestToast()));
            // Reset, so the next case waits for its own toast rather than this one's.
            ShadowToast.reset();
            assertNull(shadowOf(backup).getNextStartedActivity());
            assertEquals(1, billCount());
        }
    }

    @Test
    public void emptyFolderHasNoBackupAndCancelledSignInWaitsForTheButton() throws Exception {
        DriveFile folder = folder();
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, new Intent("android.intent.action.backup")).setup().get();
        // Robolectric records a startActivityForResult call both in the started-intent queue and
        // in the for-result queue. This pops the plain entry so the two queues stay in step.
        shadowOf(backup).getNextStartedActivity();
        shadowOf(backup).receiveResult(shadowOf(backup).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Cancelling sign-in shows the sign-in area and hides the account area.
        await(() -> backup.binding.signInLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, backup.binding.accountLayout.getVisibility());

        // The button starts sign-in again, and this time an account is given.
        backup.binding.signInButton.performClick();
        giveAccount(backup);
        BackupState state = awaitState(backup);
        assertEquals(folder.id, state.remoteAppFolder.getId());
        assertNull(state.backupFile);
        // The client finds the existing folder and creates nothing, so Drive still holds one file.
        assertEquals(1, drive.files.size());
        assertFalse(backup.binding.restoreButton.isEnabled());
        assertTrue(backup.binding.backupButton.isEnabled());
    }

    /**
     * Builds the activity, which starts sign-in during setup, and answers that request with the
     * test account.
     */
    BackupActivity signIn(Intent intent) {
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, intent).setup().get();
        giveAccount(backup);
        return backup;
    }

    /** The host's part: the sign-in activity's result, as Play services hands it back. */
    static void giveAccount(BackupActivity backup) {
        ShadowActivity.IntentForResult signIn = shadowOf(backup).getNextStartedActivityForResult();
        // The result must come back under the activity's own request code.
        assertEquals(BackupActivity.REQUEST_CODE, signIn.requestCode);
        Intent data = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("me@example.com", "com.google")));
        // Pops the plain started-intent entry of the same sign-in request, as in the
        // cancelled-sign-in test.
        shadowOf(backup).getNextStartedActivity();
        // receiveResult delivers the answer to onActivityResult, and the looper idle then runs
        // what the activity posts.
        shadowOf(backup).receiveResult(signIn.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    static BackupState awaitState(BackupActivity backup) throws Exception {
        // Becomes non-null once the folder lookup has published a state.
        await(() -> backup.viewModel.backupFileData.getValue() != null);
        return (BackupState) backup.viewModel.backupFileData.getValue();
    }

    /**
     * Presses the positive button of the most recent dialog, which must be the confirmation just
     * opened.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Collects the text of every TextView, visible or not, depth first.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static String messageOf(AlertDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Stores a folder with the activity's folder name and MIME type and no content, and returns it
     * so its id can be used as a parent.
     */
    DriveFile folder() throws Exception {
        DriveFile folder = new DriveFile();
        folder.name = BackupActivity.FOLDER_NAME;
        folder.mimeType = BackupActivity.FOLDER_MIME_TYPE;
        return drive.store(folder, null);
    }

    void backupFile(DriveFile folder, String dbVersion, byte[] content) throws Exception {
        DriveFile file = new DriveFile();
        file.name = BackupActivity.BACKUP_FILE_NAME;
        file.mimeType = BackupActivity.BACKUP_MIME_TYPE;
        file.parents.add(folder.id);
        drive.store(file, content);
        // appProperties are filled after store(), because the md5 recorded in them comes from the
        // stored content.
        file.appProperties = Map.of("dbVersion", dbVersion, "md5", file.md5Checksum,
                "startTimeInMillis", "0", "endTimeInMillis", "0");
    }

    /**
     * Each entry holds the two bytes {}, so the archive is well formed and has the given names but
     * no real data.
     */
    static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write("{}".getBytes());
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Returns the entry names in archive order.
     */
    static List<String> entries(byte[] zip) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) names.add(e.getName());
        }
        return names;
    }

    interface DbWork {
        void run(SQLiteDatabase db);
    }

    /**
     * Runs the work on the app's database executor and blocks for up to 10 seconds, failing the
     * test on timeout. The latch also makes values set by the work visible to the test thread.
     */
    static void database(DbWork work) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.execute(db -> {
            work.run((SQLiteDatabase) db);
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    static int billCount() throws Exception {
        // Starts at -1, which no real count can be, so a query that never ran shows up in the
        // result.
        AtomicInteger count = new AtomicInteger(-1);
        database(db -> {
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM DailyItem", null)) {
                c.moveToFirst();
                count.set(c.getInt(0));
            }
        });
        return count.get();
    }
}
