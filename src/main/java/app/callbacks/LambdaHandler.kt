package app.callbacks

import android.util.Log
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import app.ads.TaskQueues
import billing.DelayedCallback
import purchase.PendingCallback
import billing.PurchaseManager
import billing.PurchaseRestorer
import billing.PurchaseResult
import billing.SkuQueryCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.torrenix.ui.common.SubscriptionManager
import com.torrenix.ui.setting.SettingsActivity
import app.util.AppHelpers
import debug.DebugFlags
import events.Analytics
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import utils.ActivityUtils

/**
 * One-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 * This copy has kinds 0 (a semantics role), 5 and 6 (billing connected or not), 7 (resume with a
 * date), 9 (the newest purchase at a VIP check), 10 (leaving the settings screen), 11, 12 and the
 * default (text of collections and ranges).
 */
class LambdaHandler(val kind: Int, val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                (obj as SemanticsPropertyReceiver).role = this.target as Role
                return Unit
            }
            5 -> {
                handleResult(obj as Boolean)
                return Unit
            }
            6 -> {
                handleResult(obj as Boolean)
                return Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as Continuation<Date>).resume(obj as Date)
                return Unit
            }
            9 -> {
                val subscriptionManager = this.target as SubscriptionManager
                val purchase = obj as Purchase?
                if (purchase != null) {
                    val message = "有订单" + purchase.originalJson
                    if (DebugFlags.enabled) {
                        Log.d("app", message)
                    }
                    val purchaseState = purchase.purchaseState
                    // A completed purchase on a non-VIP account triggers a recheck, so a purchase
                    // the app has not yet granted gets re-examined.
                    if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!ActivityUtils.isVip(subscriptionManager.hostActivity)) {
                            if (DebugFlags.enabled) {
                                Log.d("app", "有订单但是不是vip状态所以需要进行复检")
                            }
                            subscriptionManager.billingManager.recheck()
                        }
                    } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                        if (DebugFlags.enabled) {
                            Log.d("app", "有未处理的订单,需要提醒调整支付方式")
                        }
                        val orderId = purchase.orderId
                        AppHelpers.reportEvent(subscriptionManager.hostActivity, "UM_KEY_NOTIFY_PENDING_v2", mapOf("a_order_id" to orderId))
                        // Only the first SKU of a pending purchase is shown in the tip.
                        subscriptionManager.showPendingPurchaseTip(purchase.skus.first())
                    }
                } else if (ActivityUtils.isVip(subscriptionManager.hostActivity)) {
                    if (DebugFlags.enabled) {
                        Log.d("app", "没有订单信息但是又是vip状态,需要进行复检")
                    }
                    subscriptionManager.billingManager.recheck()
                }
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
    fun handleResult(connected: Boolean) {
        when (this.kind) {
            // When the billing connection fails, a delayed retry is queued on the main queue
            // instead of querying.
            5 -> if (!connected) {
                val mainQueue = TaskQueues.createMainQueue()
                TaskQueues.execute(mainQueue, DelayedCallback(this.target as PurchaseManager, 7))
            } else {
                val purchaseManager = this.target as PurchaseManager
                val skuList = ArrayList<String>()
                // The ids are copied into a fresh list before being handed to the query builder.
                skuList.addAll(purchaseManager.productIds)
                // The shared billing client must already be set at this point, otherwise the
                // non-null assertion throws.
                PurchaseManager.billingClient!!.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(skuList).setType(purchaseManager.productType).build(),
                    SkuQueryCallback(purchaseManager)
                )
            }
            else -> if (!connected) {
                if (DebugFlags.enabled) {
                    Log.d("app", "连接不上google play 服务")
                }
                (this.target as PendingCallback).onError(PurchaseResult.SERVICE_UNAVAILABLE, "2008")
                return
            } else {
                val pendingCallback = this.target as PendingCallback
                val purchaseClient = pendingCallback.client as BillingClient
                // The pending callback must hold a BillingClient and a String SKU type here, or
                // the casts throw.
                purchaseClient.queryPurchasesAsync((pendingCallback.productType as String), PurchaseRestorer(pendingCallback))
            }
        }
    }
}
