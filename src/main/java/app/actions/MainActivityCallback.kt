/*
 * Handles an event map for MainActivity: mode 0 refreshes the VIP icon, and any other mode hides
 * the VIP container and posts RemoveAdNotification when paySuccess is true.
 */
package app.actions

import com.torrenix.MainActivity
import events.Analytics

internal class MainActivityCallback(
    private val activity: MainActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(params: Any?)
    {
        @Suppress("UNCHECKED_CAST")
        val event = params as Map<String, Any?>
        when (mode)
        {
            0 ->
            {
                activity.updateVipIcon()
            }
            else -> {
                // A missing or non-Boolean paySuccess makes this cast throw.
                val paySuccess = event["paySuccess"] as Boolean
                if (paySuccess) {
                    activity.setVipContainerVisible(false)
                    Analytics.shared.post("RemoveAdNotification", emptyMap())
                }
            }
        }
    }
}
