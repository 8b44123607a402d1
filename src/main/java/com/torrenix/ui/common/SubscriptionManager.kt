/*
 * Connects an activity to a billing helper: billingManager is built from the host activity and
 * registers this object as its listener, so billing callbacks arrive here. checkVipStatus compares
 * the seconds since the last stored check with a configured interval, then either refreshes
 * purchases or runs a BudgetTask through billingManager. showPendingPurchaseTip shows an
 * indefinite Snackbar with a confirm action, but only while mainView is set.
 */
package com.torrenix.ui.common

import app.bill.CategoryStore
import androidx.appcompat.app.AppCompatActivity
import com.torrenix.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hg.moneymanager.budgetapp.R
import app.config.RemoteConfig
import purchase.PendingCallback
import app.ads.BaseApplication
import common.AppStateListener
import app.callbacks.LambdaHandler
import com.google.android.material.snackbar.Snackbar
import billing.BillingListener
import billing.BudgetTask
import app.listeners.MultiClickListener

/**
 * 管理订阅相关的功能
 */
class SubscriptionManager(val hostActivity: AppCompatActivity) :
    BillingListener, AppStateListener {

    val billingManager = PendingCallback(hostActivity).apply {
        listener = this@SubscriptionManager
    }
    /**
     * When set, this must be a MainActivity, because showPendingPurchaseTip casts it; leaving it
     * null turns the tip off.
     */
    var mainView: DateRangeMarker? = null

    fun showPendingPurchaseTip(order: String?) {
        val mainView = this.mainView
        if (mainView != null) {
            val activity = mainView as MainActivity
            // The activity must contain R.id.fab or the !! throws; LENGTH_INDEFINITE keeps the bar
            // up until its action is used or it is dismissed.
            val tips = Snackbar.make(
                activity.findViewById<FloatingActionButton>(R.id.fab)!!, R.string.pending_purchase_tips, Snackbar.LENGTH_INDEFINITE
            )
            val multiClickListener = MultiClickListener(order, 3, activity)
            tips.setAction(R.string.app_confirm, multiClickListener)
            tips.show()
        }
    }

    /*check vip status*/
    override fun checkVipStatus() {
        // A missing key reads as 0, which makes the elapsed time the whole current epoch-second
        // count, so a refresh runs unless the interval is even larger.
        val lastCheckedSubTimeInSeconds = CategoryStore.getMainPrefs().getLong("lastCheckSubTimeInSeconds", 0L)
        val d = System.currentTimeMillis() / 1000 - lastCheckedSubTimeInSeconds
        // The registry value is only a fallback; the remote config value replaces it whenever that
        // call does not throw.
        var checkFrequencyInDays: Any? = BaseApplication.registry["vip_check_interval_inSeconds"]
        try {
            checkFrequencyInDays = RemoteConfig.getInstance().getValue(
                "vip_check_interval_inSeconds"
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // Whichever value remains must be a Long or the cast throws. Example: last check at 1,000
        // s, now 1,500 s, interval 600 gives 500, which is below 600, so the task path runs.
        val checkInterval = checkFrequencyInDays as Long
        if (d >= checkInterval) {
            billingManager.refreshPurchases()
        } else {
            billingManager.executeTask(BudgetTask(billingManager, 0, LambdaHandler(9, this)))
        }
    }
}
