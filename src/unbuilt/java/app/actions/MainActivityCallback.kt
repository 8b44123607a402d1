package app.actions

import app.events.ActionEvent
import app.events.ActionListener
import app.events.Analytics
import com.torrenix.MainActivity

internal class MainActivityCallback(
    private val activity: MainActivity,
    private val mode: Int
) : ActionListener {
    override fun onEvent(event: ActionEvent)
    {
        // Mode 0 refreshes the VIP icon; any other mode reads a payment outcome from the event.
        when (mode)
        {
            0 ->
            {
                activity.updateVipIcon()
            }
            else -> {
                // Throws if "paySuccess" is missing or not a Boolean, because the cast is
                // unchecked against null.
                val paySuccess = event.params["paySuccess"] as Boolean
                if (paySuccess) {
                    activity.setVipContainerVisible(false)
                    Analytics.tracker.logEvent("RemoveAdNotification", emptyMap())
                }
            }
        }
    }
}
