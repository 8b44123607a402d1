/*
 * Runs one main-screen action chosen by an integer mode and returns either a Boolean decision or
 * Unit. invoke sends modes 4 and 6 to shouldShowPrompt, which reads launch counts, remote config
 * and SharedPreferences. Every other mode goes to runAction, which starts an in-package Intent,
 * shows the rating, or records a VIP guide showing and opens the subscription screen. The VIP
 * branch writes lastShowVipGuideTime and vipGuideShowTimes, which mode 6's check reads on later
 * calls.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.util.Log
import app.bill.CategoryStore
import app.ads.BaseApplication
import app.config.RemoteConfig
import app.store.StoreLauncher
import app.util.AppHelpers
import debug.DebugFlags
import utils.ActivityUtils
import com.torrenix.MainActivity
import java.util.Date
import kotlinx.coroutines.runBlocking

/**
 * The main screen's actions, picked by mode. Built here: 0-2 open the data export, search and
 * theme modules once they are installed; 4 and 6 tell whether the rating and the VIP guide are due
 * at startup, 5 and 7 show them. Mode 3 (MainActivity.beforeTransform, which is in no file, and
 * nothing asks for mode 3) is not in this copy.
 */
internal class MainActionTask(
    private val activity: MainActivity,
    private val mode: Int
) : () -> Any {



    /**
     * Only invoke calls this, and only with mode 4 or 6, so the else branch is the mode 6 VIP
     * guide check.
     */
    private fun shouldShowPrompt(): Boolean {
        when (mode) {
            4 -> {
                val context: Context = activity
                val preferences = context.getSharedPreferences("common_setting", Context.MODE_PRIVATE)
                val runCount = preferences.getInt("LaunchTimes", 0)
                val packageName = context.applicationContext.packageName

                // A package a.b gives the key a_b_commentInterval.
                val configKey = StringBuilder()
                    .append(packageName.replace(".", "_"))
                    .append("_commentInterval")
                    .toString()

                // 先取默认值，再尝试读取远程配置
                var intervalValue: Any? = BaseApplication.registry[configKey]
                // If the remote lookup throws, the registry default stays; otherwise whatever the
                // lookup returns replaces it.
                try {
                    intervalValue = RemoteConfig.getInstance().getValue(configKey)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Throws if neither source gave a Long. An interval of zero never asks.
                val interval = (intervalValue as Long).toInt()
                // The prompt falls due on every interval-th launch, unless HasGrade is already
                // true: with interval 5, run counts 0, 5 and 10 qualify and 3 does not.
                return if (interval != 0 && runCount % interval == 0) {
                    val gradePrefs = context.getSharedPreferences("common_setting", Context.MODE_PRIVATE)
                    if (!gradePrefs.getBoolean("HasGrade", false)) true else false
                } else false
            }
            else -> {
                val context: Context = activity
                // runBlocking blocks the calling thread until WaitForSdkCoroutine resumes; a null
                // result skips every check and returns false.
                val now = runBlocking { WaitForSdkCoroutine().invoke() } as Date?
                if (now != null) {
                    val todayDate = Date()
                    val isMember = ActivityUtils.isVip(context)
                    val lastShowTime = CategoryStore.getMainPrefs().getLong("lastShowVipGuideTime", 0L)
                    val lastShowDate = Date(lastShowTime)

                    val showIntervalDays = (RemoteConfig.getInstance().getValue("vip_guide_show_interval") as Long).toInt()
                    // Days become milliseconds in Long arithmetic: 3 days gives 259,200,000 ms.
                    val showInterval = showIntervalDays * 24L * 60 * 60 * 1000

                    val maxShowCount = (RemoteConfig.getInstance().getValue("vip_guide_max_show_count") as Long).toInt()
                    val showTimes = CategoryStore.getMainPrefs().getInt("vipGuideShowTimes", 0)

                    // With no stored show time the default of 0 is used, so the elapsed time is
                    // the whole epoch offset and this check passes.
                    val canShowByInterval = (todayDate.time - lastShowDate.time) > showInterval
                    val canShowByTimes = showTimes < maxShowCount


                    val minNotVipDays = (RemoteConfig.getInstance().getValue("vip_guide_min_interval") as Long).toInt()
                    val minNotVipInterval = minNotVipDays * 24L * 60 * 60 * 1000
                    val overNotVipDays = (todayDate.time - now.time) > minNotVipInterval
                    if (!isMember && canShowByInterval && canShowByTimes && overNotVipDays) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Mode 5 shows the rating, and any mode other than 0, 1, 2 or 5 runs the VIP guide branch.
     */
    private fun runAction() {
        val emptyEventData = emptyMap<String, String>()
        when (mode) {
        0 -> {
            // setPackage limits the Intent to this app's own components; startActivity throws
            // ActivityNotFoundException when none handles the action.
            val dataExportIntent = Intent("com.torrenix.intent.action.data.export")
            dataExportIntent.setPackage(activity.packageName)
            activity.startActivity(dataExportIntent)
            AppHelpers.reportEvent(activity, "UM_KEY_ENTER_EXPORT_SUCCESS", emptyEventData)
        }
        1 -> {
            val searchIntent = Intent("com.torrenix.intent.action.search")
            searchIntent.setPackage(activity.packageName)
            activity.startActivity(searchIntent)
        }
        2 -> {
            val themeIntent = Intent("com.torrenix.intent.action.theme")
            themeIntent.setPackage(activity.packageName)
            activity.startActivity(themeIntent)
            AppHelpers.reportEvent(activity, "UM_KEY_ENTER_THEME_SUCCESS", emptyEventData)
        }
        5 -> {
            val fragmentManager = activity.supportFragmentManager
            StoreLauncher.showRating(activity, fragmentManager)
        }
        else -> {
            if (DebugFlags.enabled) {
                Log.d("app", "弹VIP引导")
            }
            val prefs = CategoryStore.getMainPrefs()
            val editor = prefs.edit()
            val todayDate = Date()
            editor.putLong("lastShowVipGuideTime", todayDate.time)
            val showTimes = prefs.getInt("vipGuideShowTimes", 0) + 1
            editor.putInt("vipGuideShowTimes", showTimes).apply()
            // apply updates the in-memory preferences before returning, so this reread sees the
            // new count: the first showing gives scene vip_guide_1.
            val scene = "vip_guide_${CategoryStore.getMainPrefs().getInt("vipGuideShowTimes", 0)}"
            activity.openSubscription(scene)
        }
    }
    }

    /**
     * Callers must cast by mode, since modes 4 and 6 give a Boolean and every other mode gives
     * Unit.
     */
    override fun invoke(): Any {
        return when (mode) {
            4,
            6 -> shouldShowPrompt()
            else -> {
                runAction()
            }
        }
    }
}
