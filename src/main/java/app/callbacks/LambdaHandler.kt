package app.callbacks

import android.util.Log
import com.torrenix.ui.setting.SettingsActivity
import debug.DebugFlags
import events.Analytics
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 * This copy has kinds 7, 10 (leaving the settings screen), 11, 12 and the default.
 */
class LambdaHandler(val kind: Int, val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as Continuation<Date>).resume(obj as Date)
                return Unit
            }
            10 -> {
                if (DebugFlags.enabled) {
                    Log.d("app", "设置页点击返回了")
                }
                val settingsActivity = this.target as SettingsActivity
                // The notification is posted before finish() so listeners can react to the changed
                // first day of the month while the screen is still alive.
                if (settingsActivity.firstDayOfMonthChanged) {
                    Analytics.shared.post("FirstDayOfMonthChangedNotification", emptyMap())
                }
                settingsActivity.finish()
                return Unit
            }
            11 -> {
                // Guards against self-reference so a collection containing itself prints a marker
                // instead of recursing forever.
                return if (obj === this.target) "(this Collection)" else obj.toString()
            }
            12 -> {
                val entry = obj as Map.Entry<*, *>
                val map = this.target
                val sb = StringBuilder()
                val key = entry.key
                // Either key or value may be the map itself; both are replaced by a marker to
                // avoid infinite recursion in toString.
                sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return sb.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            else -> {
                val range = obj as IntRange
                val charSequence = this.target as CharSequence
                // The range is inclusive at both ends and must lie within the sequence, otherwise
                // substring throws.
                return charSequence.substring(range)
            }
        }
    }
}
