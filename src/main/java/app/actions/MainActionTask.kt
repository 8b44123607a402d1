package app.actions

import android.content.Intent
import app.util.AppHelpers
import com.torrenix.MainActivity

/**
 * The main screen's actions, picked by mode. Built here: 0-2 open the data export, search and
 * theme modules once they are installed; the startup prompts (3-6) are not in this copy.
 */
internal class MainActionTask(
    private val activity: MainActivity,
    private val mode: Int
) : () -> Any {

    private fun runAction() {
        val emptyEventData = emptyMap<String, String>()
        when (mode) {
        0 -> {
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
    }
    }

    override fun invoke(): Any {
        return when (mode) {
            else -> {
                runAction()
            }
        }
    }
}
