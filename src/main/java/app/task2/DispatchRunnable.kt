package app.task2

import app.ads.TaskQueues
import app.bill.DateItem
import app.bill.SourceItem
import app.bookkeeping.daily.CategoryStore
import app.bookkeeping.daily.DateRangeViewModel
import billing.BudgetTask
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.torrenix.ui.daily.DailyFragment
import kotlin.jvm.internal.Ref
import purchase.PendingCallback

/**
 * Runs one of several small tasks; [kind] selects which one and
 * [target] and [argument] are its two inputs. Built here: the app's kinds 6, 7 and 9-12; kind 13
 * (the settings' budget preferences) waits and the others are library internals.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) :
    Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val b1 = target as (Any?) -> Any?
                // No purchase is handed on as null.
                val c1 = argument as Purchase?
                b1(c1)
            }
            7 -> {
                val b1 = target as PendingCallback
                val c1 = argument as String
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(c1).build()
                val billingClient = b1.client as BillingClient?
                billingClient!!.acknowledgePurchase(params, AcknowledgePurchaseResponseListener { })
                return
            }
            9 -> {
                val b1 = target as CategoryStore
                val c1 = argument as () -> Any?
                val dailyAccounts = b1.groups

                // Find the first DateItem that has at least one SourceItem
                val targetDateItem = dailyAccounts
                    .find { dateItem ->
                        (dateItem as DateItem).items.filterIsInstance<SourceItem>().isNotEmpty()
                    } as DateItem?

                targetDateItem?.let { dateItem ->
                    val sourceItems = dateItem.items.filterIsInstance<SourceItem>()
                    // Only the last SourceItem of the first group that holds one is removed; if no
                    // group holds one, nothing is removed, but the callback still runs.
                    val lastSourceItem = sourceItems.lastOrNull()

                    lastSourceItem?.let {
                        dateItem.items.remove(it)
                        System.currentTimeMillis()
                    }

                    // A group left empty is dropped together with its key, so groups and cacheByDate
                    // stay matched; the key is rebuilt with the same dateFormat used for the date.
                    if (dateItem.items.isEmpty()) {
                        dailyAccounts.remove(dateItem)
                        b1.cacheByDate.remove(b1.dateFormat.format(dateItem.date))
                    }
                }

                // The callback is posted to the main queue instead of being called here, since
                // this list work may not run on the main thread.
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    Runnable { c1() }
                )
                return
            }
            10 -> {
                val b1 = target as (Any?) -> Any?
                val c1 = argument as Ref.BooleanRef
                b1(c1.element)
                return
            }
            11 -> {
                val b1 = target as (Any?) -> Any?
                val c1 = argument as ArrayList<*>
                b1(c1)
                return
            }
            12 -> {
                val b1 = target as DailyFragment
                val c1 = argument as DateRangeViewModel
                val binding = b1.binding
                binding.swipeRefresh.setRefreshing(true)
                val viewModel = b1.dailyViewModel
                val budgetTask = BudgetTask(c1, 8, b1)
                viewModel.categoryStore.loadPage(b1.pageSize, budgetTask as (Any?) -> Unit)
                return
            }
            else -> throw IllegalStateException("kind $kind not built")
        }
    }
}
