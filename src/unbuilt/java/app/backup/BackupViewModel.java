package app.backup;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.v0_2;

/**
 * Holds the backup screen state; account and Drive start as null so observers get an initial null,
 * backupFileData starts unset.
 */
public final class BackupViewModel extends v0_2 {
    public final d0_2 accountData;
    public final d0_2 backupFileData;
    public final d0_2 driveData;

    public BackupViewModel() {
        d0_2 accountLiveData = new d0_2();
        accountLiveData.k(null);
        this.accountData = accountLiveData;
        d0_2 driveLiveData = new d0_2();
        driveLiveData.k(null);
        this.driveData = driveLiveData;
        this.backupFileData = new d0_2();
    }
}
