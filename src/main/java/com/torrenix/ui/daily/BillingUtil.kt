package com.torrenix.ui.daily

import android.content.Context
import android.view.View
import app.bill.CategoryStore

/**
 * The home list's backup card: shown while the last backup (or the card's last closing) is more
 * than a week old, or there is none.
 */
object BillingUtil {
    private const val BACKUP_REMINDER_SECONDS = 7 * 24 * 3600L

    @JvmStatic
    fun showNotifyRestoreLayout(context: Context, container: View) {
        val last = CategoryStore.getMainPrefs().getLong("lastBackupTimeInSeconds", 0L)
        // A missing value reads as 0, so with no backup the card shows; 7 * 24 * 3600 = 604800
        // seconds.
        val due = System.currentTimeMillis() / 1000 - last > BACKUP_REMINDER_SECONDS
        container.visibility = if (due) View.VISIBLE else View.GONE
    }
}
