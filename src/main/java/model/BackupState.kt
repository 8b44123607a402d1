package model

import com.google.api.services.drive.model.File

/**
 * What the backup screen knows of Drive: the app's folder there and the last backup in it (null
 * when there is none), with the backup's times and the time range of its bills.
 */
class BackupState(@JvmField val backupFile: File?) {
    /**
     * Set only by create; an instance built directly throws on reading this until it is assigned.
     */
    lateinit var remoteAppFolder: File
    @JvmField var createdTime = 0L
    @JvmField var modifiedTime = 0L
    @JvmField var startTimeInMillis = 0L
    @JvmField var endTimeInMillis = 0L

    companion object {
        @JvmStatic
        fun create(backupFile: File?, remoteAppFolder: File): BackupState {
            val state = BackupState(backupFile)
            state.remoteAppFolder = remoteAppFolder
            // With no backup file both times stay 0.
            if (backupFile != null) {
                // A listed file carries only the time it was last changed by this user.
                state.modifiedTime = backupFile.modifiedByMeTime?.value ?: 0L
                // When Drive gives no created time, the modified time stands in, so a real
                // modified time never sits beside a created time of 0.
                state.createdTime = backupFile.createdTime?.value ?: state.modifiedTime
            }
            return state
        }
    }
}
