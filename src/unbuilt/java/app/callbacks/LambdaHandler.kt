/*
 * Routes a single invoke entry point to unrelated callbacks chosen by kind. The callbacks set a
 * semantics role, resolve a typeface, forward change events, and copy a constraint widget frame
 * onto a graphics layer. They also handle Play Billing connection results, resume a coroutine,
 * fill a pie chart from category summaries, check the newest purchase against VIP status, close
 * the settings screen, and render text for collections, map entries and ranges. Every branch casts
 * obj and target to its own types, so a mismatched pair throws ClassCastException. Kinds 5 and 6
 * share handleResult, which branches on kind again.
 */
package app.callbacks

import android.util.Log
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.constraintlayout.core.state.WidgetFrame
import app.account.ActivityUtils
import app.ads.TaskQueues
import app.analytics.Analytics
import app.chart.CategorySummary
import app.chart.ChartSelectionListener
import app.chart.ChartValueFormatter
import app.chart.PieChartDataSet
import app.chart.data.PieData
import app.chart.data.PieDataSet
import app.chart.data.PieEntry
import app.chart.utils.ChartOffset
import app.chart.utils.ChartUtils
import app.chart.view.ChartView
import app.check.ValueChecks
import app.context.AppContext
import app.debug.DebugFlags
import app.events.ChangeEvent
import app.layout.EventSink
import app.purchase.PendingCallback
import app.sorting.SummaryComparator
import app.util.AppHelpers
import billing.DelayedCallback
import billing.PurchaseManager
import billing.PurchaseRestorer
import billing.PurchaseResult
import billing.SkuQueryCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.torrenix.data.Category
import app.bill.CategoryType
import com.torrenix.ui.common.SubscriptionManager
import com.torrenix.ui.setting.SettingsActivity
import com.google.android.material.color.MaterialColors
import com.hg.moneymanager.budgetapp.R
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 */
class LambdaHandler(val kind: Int, val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Side-effect kinds return Unit; kind 1 returns the resolved typeface value, and kinds 11, 12
     * and the default return a String.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            // obj must be a SemanticsPropertyReceiver and target a Role.
            0 -> {
                (obj as SemanticsPropertyReceiver).role = this.target as Role
                return Unit
            }
            1 -> {
                // copy clears the font family on a new request, leaving the caller's request
                // unchanged. The current value of what the captured resolver returns is handed
                // back.
                return (this.target as FontFamilyResolverImpl).resolve((obj as TypefaceRequest).copy(fontFamily = null)).value
            }
            2 -> {
                ValueChecks.inspect(obj)
                // The setting argument is always null at this point, so this branch always fails.
                Intrinsics.checkNotNullParameter(null, "setting")
                throw NullPointerException()
            }
            // Forwards the event to the captured EventSink; obj must be a ChangeEvent.
            3 -> {
                (this.target as EventSink).dispatch(obj as ChangeEvent)
                return Unit
            }
            4 -> {
                (obj as GraphicsLayerScope).run {
                    // A NaN field in the WidgetFrame means unset. Each layer property is written
                    // only when its field holds a number; otherwise the layer keeps its current
                    // value.
                    val e = this@LambdaHandler.target as WidgetFrame
                    // The pivot is set when either coordinate is given, and the missing one falls
                    // back to 0.5, the center; pivotX 0.2 with pivotY NaN gives
                    // TransformOrigin(0.2, 0.5).
                    if (!e.pivotX.isNaN() || !e.pivotY.isNaN()) {
                        transformOrigin = TransformOrigin(if (e.pivotX.isNaN()) 0.5f else e.pivotX, if (e.pivotY.isNaN()) 0.5f else e.pivotY)
                    }
                    if (!e.rotationX.isNaN()) {
                        rotationX = e.rotationX
                    }
                    if (!e.rotationY.isNaN()) {
                        rotationY = e.rotationY
                    }
                    if (!e.rotationZ.isNaN()) {
                        rotationZ = e.rotationZ
                    }
                    if (!e.translationX.isNaN()) {
                        translationX = e.translationX
                    }
                    if (!e.translationY.isNaN()) {
                        translationY = e.translationY
                    }
                    // The frame's Z translation is applied as the layer's shadow elevation.
                    if (!e.translationZ.isNaN()) {
                        shadowElevation = e.translationZ
                    }
                    // Scale is paired the same way, with 1 as the default; scaleX 2 with scaleY
                    // NaN gives scale (2, 1).
                    if (!e.scaleX.isNaN() || !e.scaleY.isNaN()) {
                        scaleX = if (e.scaleX.isNaN()) 1.0f else e.scaleX
                        scaleY = if (e.scaleY.isNaN()) 1.0f else e.scaleY
                    }
                    if (!e.alpha.isNaN()) {
                        alpha = e.alpha
                    }
                }
                return Unit
            }
            5 -> {
                // obj is the connection flag; handleResult expects a PurchaseManager target for
                // this kind.
                handleResult(obj as Boolean)
                return Unit
            }
            6 -> {
                // Takes handleResult's else branch, so target must be a PendingCallback.
                handleResult(obj as Boolean)
                return Unit
            }
            // obj must be a non-null Date; a null argument fails the cast before resume, leaving
            // the suspended caller waiting.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as Continuation<Date>).resume(obj as Date)
                return Unit
            }
            8 -> {
                // obj is the chart view to fill; target supplies the summaries and the expense or
                // income type.
                val chart = obj as ChartView
                val boardData = this.target as PieChartDataSet
                val list = boardData.summary
                // One entry per summary: total as a float, the category title as label, and the
                // Category as data for colors and selection.
                val map = list.map { PieEntry(it.total.toFloat(), it.category.title, it.category) }
                var newEntries: List<PieEntry> = map
                val categoryType = boardData.categoryType
                // Merging starts only above 20 entries. For example, 25 summaries become the first
                // 10 after sorting with SummaryComparator(9), plus one merged slice, for 11
                // entries; exactly 20 stay unmerged.
                if (map.size > 20) {
                    // Keeps the first ten summaries and merges the rest into one "other" slice.
                    val list1 = list.sortedWith(SummaryComparator(9)).take(10)
                    // The merged slice's Category takes the localized "other" title, with id -2
                    // for expenses or -1 for income.
                    val category = when (categoryType) {
                        CategoryType.EXPENSES -> {
                            Category().also {
                                it.type = CategoryType.EXPENSES
                                it.specName = AppContext.instance().resources.getString(R.string.other)
                                it.id = -2
                            }
                        }
                        CategoryType.INCOME -> {
                            Category().also {
                                it.type = CategoryType.INCOME
                                it.specName = AppContext.instance().resources.getString(R.string.other)
                                it.id = -1
                            }
                        }
                    }
                    val other = CategorySummary(category, 0, BigDecimal.ZERO, 0.0)
                    // contains uses CategorySummary equality, so any summary equal to a kept one
                    // is excluded from the merge.
                    val filter = list.filter { !list1.contains(it) }
                    var other1 = other
                    // Accumulates count, total and percent into the merged slice; totals 5 and 7
                    // with percents 1.0 and 2.0 give total 12 and percent 3.0.
                    for (categorySummary in filter) {
                        val summaryCount = categorySummary.count + other1.count
                        other1 = CategorySummary(other1.category, summaryCount, other1.total.add(categorySummary.total), other1.percent + categorySummary.percent)
                    }
                    val list2 = list1 + (listOf(other1))
                    newEntries = list2.map { PieEntry(it.total.toFloat(), it.category.title, it.category) }
                }
                // With no summaries, a single placeholder entry stands in. Its label is the income
                // total string, and its data is a total category with id -3 for expenses or -4 for
                // income.
                if (newEntries.isEmpty()) {
                    val string = chart.context.getString(R.string.income_total)
                    val totalCategory = when (categoryType) {
                        CategoryType.EXPENSES -> {
                            Category().also {
                                it.type = CategoryType.EXPENSES
                                it.specName = AppContext.instance().resources.getString(R.string.expense_total)
                                it.id = -3
                            }
                        }
                        CategoryType.INCOME -> {
                            Category().also {
                                it.type = CategoryType.INCOME
                                it.specName = AppContext.instance().resources.getString(R.string.income_total)
                                it.id = -4
                            }
                        }
                    }
                    val pieEntry = PieEntry(string, totalCategory)
                    newEntries = listOf(pieEntry)
                }
                val string2 = when (categoryType) {
                    CategoryType.EXPENSES -> {
                        chart.resources.getString(R.string.expense_category)
                    }
                    CategoryType.INCOME -> {
                        chart.resources.getString(R.string.income_category)
                    }
                }
                // The label names the category type; the entries follow.
                val pieDataSet = PieDataSet(string2, newEntries)
                val arrayList = ArrayList<Int>()
                for (entry in newEntries) {
                    // Every path above stores a Category as entry data, so slice colors follow
                    // category icon colors in entry order.
                    val entryCategory = entry.data as Category
                    arrayList.add(entryCategory.getIconColor())
                }
                pieDataSet.colors = if (arrayList.isEmpty()) listOf(-7829368) else arrayList
                val textColor = MaterialColors.getColor(chart, R.attr.colorOnSurface)
                // The list is cleared first, so the theme's colorOnSurface becomes the only value
                // text color.
                pieDataSet.valueColors.clear()
                pieDataSet.valueColors.add(textColor)
                pieDataSet.valueFormatter = ChartValueFormatter(chart)
                // The slice gap of 12 dp is converted to pixels for the screen density.
                pieDataSet.sliceSpace = ChartUtils.dpToPx(12)
                pieDataSet.drawValues = false
                // Both value offset coordinates are copied from a ChartOffset built with 40.
                val offset = ChartOffset(40.0f)
                pieDataSet.valueOffset.x = offset.x
                pieDataSet.valueOffset.y = offset.y
                chart.data = PieData(pieDataSet)
                // The center total comes from the original list. Expenses always show negative, so
                // totals -30 and -20, or 30 and 20, give -50; income shows the plain sum.
                val total = when (categoryType) {
                    CategoryType.EXPENSES -> {
                        BigDecimal.ZERO.subtract(list.sumOf { it.total }.abs())
                    }
                    CategoryType.INCOME -> {
                        list.sumOf { it.total }
                    }
                }
                chart.setCenterText(AppHelpers.formatCurrencyWithDefaults(total, false, 6))
                // Slice selection is handled by a ChartSelectionListener holding the chart and the
                // same data set.
                chart.onChartValueSelectedListener = ChartSelectionListener(chart, boardData)
                chart.setUsePercentValues(true)
                chart.invalidate()
                // Called last, once data, center text, listener and percent mode are all in place.
                chart.refresh()
                return Unit
            }
            9 -> {
                // obj is the newest purchase, or null when there is none.
                val subscriptionManager = this.target as SubscriptionManager
                val purchase = obj as Purchase?
                if (purchase != null) {
                    val message = "有订单" + purchase.originalJson
                    // The message is always built, but logged only when DebugFlags.isDebug is set.
                    if (DebugFlags.isDebug) {
                        Log.d("app", message)
                    }
                    val purchaseState = purchase.purchaseState
                    // A completed purchase on a host not marked VIP triggers a recheck; with VIP
                    // already set, nothing happens.
                    if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!ActivityUtils.isVip(subscriptionManager.hostActivity)) {
                            if (DebugFlags.isDebug) {
                                Log.d("app", "有订单但是不是vip状态所以需要进行复检")
                            }
                            subscriptionManager.billingManager.recheck()
                        }
                    } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                        if (DebugFlags.isDebug) {
                            Log.d("app", "有未处理的订单,需要提醒调整支付方式")
                        }
                        // A pending purchase reports its order id and shows the tip for its first
                        // product; an empty skus list makes first() throw NoSuchElementException.
                        // Other states do nothing.
                        val orderId = purchase.orderId
                        AppHelpers.reportEvent(subscriptionManager.hostActivity, "UM_KEY_NOTIFY_PENDING_v2", mapOf("a_order_id" to orderId))
                        subscriptionManager.showPendingPurchaseTip(purchase.skus.first())
                    }
                } else if (ActivityUtils.isVip(subscriptionManager.hostActivity)) {
                    if (DebugFlags.isDebug) {
                        Log.d("app", "没有订单信息但是又是vip状态,需要进行复检")
                    }
                    // No purchase but VIP status set leads to a recheck; no purchase and no VIP
                    // does nothing.
                    subscriptionManager.billingManager.recheck()
                }
                return Unit
            }
            10 -> {
                if (DebugFlags.isDebug) {
                    Log.d("app", "设置页点击返回了")
                }
                val settingsActivity = this.target as SettingsActivity
                // Posts only when the first day of month changed, and does so before finish() is
                // called.
                if (settingsActivity.firstDayOfMonthChanged) {
                    Analytics.instance.post("FirstDayOfMonthChangedNotification", emptyMap())
                }
                settingsActivity.finish()
                return Unit
            }
            11 -> {
                // Writes "(this Collection)" for a collection that contains itself, so rendering
                // cannot recurse without end.
                return if (obj === this.target) "(this Collection)" else obj.toString()
            }
            12 -> {
                // Produces "key=value" for one entry. A key or value that is the map itself
                // becomes "(this Map)", and null prints as "null".
                val entry = obj as Map.Entry<*, *>
                val map = this.target
                val sb = StringBuilder()
                val key = entry.key
                sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return sb.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            else -> {
                // Returns the characters in the inclusive range, so "budget" with 1..3 gives
                // "udg"; an out-of-bounds range throws IndexOutOfBoundsException.
                val range = obj as IntRange
                val charSequence = this.target as CharSequence
                return charSequence.substring(range)
            }
        }
    }

    /**
     * Reached only from kinds 5 and 6; connected reports whether the billing connection succeeded.
     */
    fun handleResult(connected: Boolean) {
        when (this.kind) {
            5 -> if (!connected) {
                // When not connected, a DelayedCallback for the same manager is executed through
                // TaskQueues on a queue from createMainQueue.
                val mainQueue = TaskQueues.createMainQueue()
                TaskQueues.execute(mainQueue, DelayedCallback(this.target as PurchaseManager, 7))
            } else {
                val purchaseManager = this.target as PurchaseManager
                val skuList = ArrayList<String>()
                skuList.addAll(purchaseManager.productIds)
                // The shared billingClient must already be set, or the !! throws
                // NullPointerException. Details for every product id of the manager's type arrive
                // in SkuQueryCallback.
                PurchaseManager.billingClient!!.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(skuList).setType(purchaseManager.productType).build(),
                    SkuQueryCallback(purchaseManager)
                )
            }
            else -> if (!connected) {
                // Kind 6 with a failed connection logs when the debug flag is set, then reports
                // SERVICE_UNAVAILABLE with code "2008" and returns.
                if (DebugFlags.isDebug) {
                    Log.d("app", "连接不上google play 服务")
                }
                (this.target as PendingCallback).onError(PurchaseResult.SERVICE_UNAVAILABLE, "2008")
                return
            } else {
                // Queries owned purchases of the callback's sku type on its client and passes the
                // result to PurchaseRestorer; both casts fail if the callback holds other types.
                val pendingCallback = this.target as PendingCallback
                val purchaseClient = pendingCallback.client as BillingClient
                purchaseClient.queryPurchasesAsync((pendingCallback.skuType as String), PurchaseRestorer(pendingCallback))
            }
        }
    }
}
