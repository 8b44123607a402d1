/*
 * Holds the backup screen's shared state in three LiveData fields: the account, the Drive client
 * and the remote backup state. Account and Drive start with an explicit null, so new observers get
 * null at once, while backupFileData waits for its first setValue.
 */
package app.backup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BackupViewModel extends ViewModel {
    public final MutableLiveData<Object> accountData;
    public final MutableLiveData<Object> backupFileData;
    public final MutableLiveData<Object> driveData;

    public BackupViewModel() {
        MutableLiveData accountLiveData = new MutableLiveData();
        accountLiveData.setValue(null);
        this.accountData = accountLiveData;
        MutableLiveData driveLiveData = new MutableLiveData();
        driveLiveData.setValue(null);
        this.driveData = driveLiveData;
        this.backupFileData = new MutableLiveData();
    }
}
