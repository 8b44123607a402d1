/*
 * Reacts to LiveData changes on the backup screen, and the constructor's type chooses the branch.
 * Type 0 takes a Google sign-in account, type 1 takes a BackupState, and any other value takes a
 * Drive client. A signed-in account fills the account row, builds an authorized Drive client and
 * publishes it to the view model's driveData, while a null account starts sign-in again. A backup
 * state fills the created and modified time rows and decides whether restore is allowed, and a
 * non-null Drive client starts the search for the remote backup folder. Every branch reads the
 * activity's binding, and the account branch also reads its viewModel, so both must be set before
 * any value arrives.
 */
package app.backup;

import android.accounts.Account;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.torrenix.ui.backup.BackupActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.hg.moneymanager.budgetapp.R;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Joiner;
import com.google.api.client.util.Preconditions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import com.hg.moneymanager.budgetapp.databinding.ActivityBackupBinding;
import kotlin.jvm.internal.Intrinsics;
import debug.DebugFlags;
import model.BackupState;

public final class BackupObserver implements Observer {
    /**
     * Selects the branch in onChanged. One instance handles a single kind of value, so a non-null
     * value that does not match this type fails the cast in its branch.
     */
    public final int type;
    public final BackupActivity activity;

    public BackupObserver(BackupActivity backupActivity, int i) {
        this.type = i;
        this.activity = backupActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                GoogleSignInAccount account = (GoogleSignInAccount) obj;
                // A null account means no user is signed in, which sends control to
                // BackupActivity.signIn instead of building a client.
                if (account != null) {
                    // Each binding read is checked again before use; an unset binding makes the
                    // Kotlin helper in the matching else branch throw instead of continuing.
                    ActivityBackupBinding binding = this.activity.binding;
                    if (binding != null) {
                        binding.accountText.setText(account.getEmail());
                        ActivityBackupBinding binding2 = this.activity.binding;
                        if (binding2 != null) {
                            binding2.accountLayout.setVisibility(View.VISIBLE);
                            ActivityBackupBinding binding3 = this.activity.binding;
                            if (binding3 != null) {
                                binding3.signInLayout.setVisibility(View.GONE);
                                // The activity is told the account is ready before the Drive
                                // client exists, so onAccountReady cannot rely on driveData
                                // holding the new client yet.
                                this.activity.onAccountReady();
                                Collection scopes = Collections.singleton("https://www.googleapis.com/auth/drive.file");
                                // checkArgument throws IllegalArgumentException on an empty scope
                                // collection; a one-element singleton always passes.
                                Preconditions.checkArgument(scopes == null || !scopes.iterator().hasNext() ? false : true);
                                // Joins the scopes with single spaces after the prefix; with the
                                // one drive.file scope, the result is the prefix followed by that
                                // single URL.
                                String scope = "oauth2: " + Joiner.on(' ').join(scopes);
                                GoogleAccountCredential credential = new GoogleAccountCredential(this.activity, scope);
                                String accountName = account.getEmail();
                                Account googleAccount;
                                // An account without an email yields a null Account, so the
                                // credential is left with no selected account.
                                if (accountName == null) {
                                    googleAccount = null;
                                } else {
                                    googleAccount = new Account(accountName, "com.google");
                                }
                                credential.setSelectedAccount(googleAccount);
                                // A proxy is used only when the google client proxy system
                                // property is set (the transport's builder reads it); the
                                // drive.root_url property points the client at another server.
                                NetHttpTransport transport = new NetHttpTransport.Builder().build();
                                // Without the drive.root_url property the client uses
                                // Drive.DEFAULT_ROOT_URL, and the application name sent with
                                // requests comes from the app_name string resource.
                                Drive drive = new Drive.Builder(transport, new GsonFactory(), credential).setApplicationName(this.activity.getResources().getString(R.string.app_name)).setRootUrl(System.getProperty("drive.root_url", Drive.DEFAULT_ROOT_URL)).build();
                                BackupViewModel viewModel = this.activity.viewModel;
                                if (viewModel != null) {
                                    // Publishing the client to driveData is what moves the flow
                                    // on: an instance of this class that receives a Drive value
                                    // runs the default branch and starts the remote folder search.
                                    viewModel.driveData.setValue(drive);
                                    String message = "创建google drive 成功:" + drive;
                                    if (DebugFlags.enabled) {
                                        Log.d("app", message);
                                    }
                                } else {
                                    // The helper always throws, so the following throw null is
                                    // never reached; it only tells the compiler that the branch
                                    // ends.
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    BackupActivity.signIn(this.activity);
                }
                return;
            case 1:
                BackupState state = (BackupState) obj;
                BackupActivity backupActivity = this.activity;
                // Only a state that carries a backup file counts as an existing backup; a null
                // state, or one without a file, takes the else branch.
                if ((state == null ? null : state.backupFile) != null) {
                    // SimpleDateFormat uses the device's default locale and time zone, so a time
                    // of 0 shows as 1970-01-01 00:00 only on a device set to UTC.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ActivityBackupBinding binding4 = this.activity.binding;
                    if (binding4 != null) {
                        Date createdDate = new Date();
                        Intrinsics.checkNotNull(state);
                        // createdTime and modifiedTime are treated as milliseconds since the
                        // epoch, as Date.setTime expects.
                        createdDate.setTime(state.createdTime);
                        binding4.createdTimeText.setText(format.format(createdDate));
                        ActivityBackupBinding binding5 = this.activity.binding;
                        if (binding5 != null) {
                            Date modifiedDate = new Date();
                            modifiedDate.setTime(state.modifiedTime);
                            binding5.modifiedTimeText.setText(format.format(modifiedDate));
                            ActivityBackupBinding binding6 = this.activity.binding;
                            if (binding6 != null) {
                                // With a backup present, both buttons are enabled, so backing up
                                // and restoring are both allowed.
                                binding6.backupButton.setEnabled(true);
                                ActivityBackupBinding binding7 = this.activity.binding;
                                if (binding7 != null) {
                                    binding7.restoreButton.setEnabled(true);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityBackupBinding binding8 = this.activity.binding;
                    if (binding8 != null) {
                        // Without a backup file, both time rows show the same no-backup tip,
                        // backup stays available and restore is disabled.
                        binding8.createdTimeText.setText(this.activity.getResources().getString(com.hg.moneymanager.budgetapp.R.string.backup_no_bakcup_file_tips));
                        ActivityBackupBinding binding9 = this.activity.binding;
                        if (binding9 != null) {
                            binding9.modifiedTimeText.setText(this.activity.getResources().getString(com.hg.moneymanager.budgetapp.R.string.backup_no_bakcup_file_tips));
                            ActivityBackupBinding binding10 = this.activity.binding;
                            if (binding10 != null) {
                                binding10.backupButton.setEnabled(true);
                                ActivityBackupBinding binding11 = this.activity.binding;
                                if (binding11 != null) {
                                    binding11.restoreButton.setEnabled(false);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The loading state is refreshed only after the button states are set, on both
                // paths of this case.
                backupActivity.updateLoadingState();
                this.activity.updateLoadingState();
                return;
            default:
                // A null Drive client, such as the initial null that BackupViewModel stores in
                // driveData, is ignored.
                if (((Drive) obj) != null) {
                    BackupActivity.searchRemoteFolder(this.activity);
                    return;
                }
                return;
        }
    }
}
