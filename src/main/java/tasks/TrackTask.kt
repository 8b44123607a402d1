package tasks

import android.content.Context

/**
 * Records one ad click: adds it to today's count kept under [key] in "common_setting" (a new day,
 * in GMT+8 as the ad checks count it, starts again at one) and hands the count to [callback].
 */
class TrackTask(
    private val context: Context,
    private val key: String,
    private val callback: (Int) -> Unit
) : Runnable {

    override fun run() {
        val prefs = context.getSharedPreferences("common_setting", Context.MODE_PRIVATE)
        // Days counted from the epoch in GMT+8: 16:00 UTC plus eight hours is midnight, the start
        // of the next day.
        val day = (System.currentTimeMillis() + 8 * 3600_000L) / 86400_000L
        val startKey = "ad_track_start_time_inMillis_v2"
        // With no stored start, 0 falls on day 0, never today, so the first click counts as 1.
        val sameDay = (prefs.getLong(startKey, 0L) + 8 * 3600_000L) / 86400_000L == day
        val clicks = if (sameDay) prefs.getInt(key, 0) + 1 else 1
        val editor = prefs.edit().putInt(key, clicks)
        if (!sameDay) {
            // The start moves only on a new day, keeping the day's first click.
            editor.putLong(startKey, System.currentTimeMillis())
        }
        editor.apply()
        // apply saves in the background; the callback gets the count from memory.
        callback(clicks)
    }
}
