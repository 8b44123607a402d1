/*
 * Decides whether ads may be shown and queues ad tracking work. isAdAllowed denies ads in three
 * cases: the device's stored uuid is in the configured forbidden list, the stored suspicious-user
 * record says forbidden and is still current, or ActivityUtils reports a restriction. The
 * suspicious-user record counts only until the end of the GMT+8 day on which it was recorded, and
 * isBeforeDayEnd makes that check. initTracking works apart from these checks and puts a TrackTask
 * on the global task queue.
 */
package app.ad

import android.content.Context
import android.content.SharedPreferences
import app.ads.TaskQueues
import app.config.AppConfig
import utils.ActivityUtils
import tracking.TrackCallback
import java.util.Calendar
import java.util.TimeZone
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tasks.TrackTask

object AdTrackUtils {
    private val CHINA_TIME_ZONE = TimeZone.getTimeZone("GMT+8")

    val TRACK_START_TIME_KEY = "ad_track_start_time_inMillis_v2"

   val TRACK_INFO_KEY = "ad_track_info_v2"


    /**
     * 判断当前是否可以广告
     */
    @JvmStatic
    fun isAdAllowed(context: Context): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("common_setting", Context.MODE_PRIVATE)
        // A device with no stored uuid is matched against the list as "unknown".
        var uuid = sharedPreferences.getString("user_uuid", "unknown")!!
        var forbiddenUuids: List<String> = emptyList()
        // If the config fails to load, the list stays empty, so the uuid check passes and does not
        // block ads.
        try {
            val conf = AppConfig(context)
            forbiddenUuids = conf.getForbiddenUuids()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        //uuid在配置的列表中，不可广告
        if (forbiddenUuids.contains(uuid)) {
            return false
        }

        //判断统计结果
        val preferences: SharedPreferences =
            context.getSharedPreferences("common_setting", Context.MODE_PRIVATE)
        // An empty string means no verdict has been stored, so the user is not treated as
        // suspicious.
        val track: String = preferences.getString("SUSPICIOUS_USER", "")!!
        var isSuspicious = false
        if (track.isNotEmpty()) {
            // Gson turns JSON numbers into Double when it maps to Map<String, Any>, so track_time
            // has to be cast to Double first.
            val map: MutableMap<String, Any> = Gson().fromJson(
                track, object : TypeToken<HashMap<String, Any>>() {}.type
            ) as HashMap<String, Any>
            // Example: a verdict stored at 10:00 GMT+8 is still read at 22:00 that day. From the
            // next day on it is ignored.
            if (!isBeforeDayEnd((map["track_time"] as Double).toLong()) &&
                map.containsKey("forbidden")
            ) {
                isSuspicious = map["forbidden"] as Boolean
            }
        }

        // All three conditions must pass.
        return !isSuspicious && !ActivityUtils.isRestricted(context)
    }

    /**
     * Returns true once the current time is past 23:59:59 GMT+8 of the day that contains
     * timestamp. The milliseconds field keeps the timestamp's value.
     */
    private fun isBeforeDayEnd(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance(CHINA_TIME_ZONE)
        calendar.timeZone = CHINA_TIME_ZONE
        // The current time is read before the calendar is reused for the timestamp.
        val currentTimeMillis = calendar.timeInMillis
        calendar.timeInMillis = timestamp
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        return currentTimeMillis > calendar.timeInMillis
    }

    /**
     * 初始化任务统计队列
     */
    @JvmStatic
    fun initTracking(context: Context, label: String) {
        try {
            // The task is keyed by TRACK_INFO_KEY. Any failure is only printed, so setup problems
            // never reach the caller.
            val task = TrackTask(context, TRACK_INFO_KEY, TrackCallback(1, context))
            TaskQueues.execute(TaskQueues.globalQueue, task)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
