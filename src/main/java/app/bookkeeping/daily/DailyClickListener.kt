/*
 * Routes bus notifications for the daily screen by the action code fixed at construction. Codes 0,
 * 2 and 3 read a Bill from the event's "item" entry and queue an ItemUpdateTask with a
 * DailyShowAction on the store's dataSource queue. Code 5 clears the state, destroys any held ad
 * object and queues a DispatchRunnable with a DailyRefreshAction on that same queue. Code 1 hides
 * the backup notice, code 6 clears the state after a successful payment, and any other code asks
 * the fragment to load the next page.
 */
package app.bookkeeping.daily

import app.bill.Bill
import app.bill.SourceItem
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.torrenix.ui.daily.DailyFragment
import app.ads.TaskQueues
import app.task2.DispatchRunnable
import debug.DebugFlags

class DailyClickListener(
    private val fragment: DailyFragment,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * A bus listener: params is the notification's parameter map.
     */
    override fun invoke(params: Any?) {
        // params must be a Map, and any other value, or null, makes this cast throw.
        @Suppress("UNCHECKED_CAST")
        val event = params as Map<String, Any?>
        // Branches 0, 2 and 3 queue the same ItemUpdateTask shape with different paired codes: 2
        // uses show 2 and task 1, 3 uses show 1 and task 0, 0 uses show 0 and task 2.
        when (action) {
            5 -> {
                val ad = event["ad"] as? SourceItem
                fragment.dailyViewModel.apply {
                    stateLiveData.value = null

                    // Copied into a local so the null check and the destroy call see the same
                    // reference.
                    val adObject = adObject
                    if (adObject != null) {
                        // A RemoteException from destroy is logged and swallowed, so the field
                        // below is still cleared.
                        try {
                            adObject.destroy()
                        } catch (e: RemoteException) {
                            Log.w("app", "", e)
                        }
                    }
                    // Cleared whether or not destroy threw, so the view model no longer holds the
                    // object.
                    this.adObject = null

                    fragment.dailyViewModel.apply {
                        val store = categoryStore
                        // Queued on the store's dataSource queue like the item branches, with code
                        // 9 and DailyRefreshAction code 0.
                        TaskQueues.execute(
                            store.dataSource,
                            DispatchRunnable(store, 9, DailyRefreshAction(fragment, 0))
                        )
                    }

                }
            }

            2 -> {
                // The event must carry a Bill under "item"; the cast throws if it is missing
                // or of another type.
                val clickItem = event["item"] as Bill
                if (DebugFlags.enabled) Log.d("app", "显示在列表上")
                fragment.dailyViewModel.apply {
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        ItemUpdateTask(
                            store,
                            clickItem,
                            DailyShowAction(
                                fragment,
                                clickItem,
                                2
                            ),
                            1
                        )
                    )
                }
            }

            3 -> {
                // Same cast rule as branch 2: a missing or non-Bill item throws before anything is
                // queued.
                val clickItem = event["item"] as Bill
                fragment.dailyViewModel.apply {
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        ItemUpdateTask(
                            store,
                            clickItem,
                            DailyShowAction(
                                fragment,
                                clickItem,
                                1
                            ),
                            0
                        )
                    )
                }
            }

            0 -> {
                val clickItem = event["item"] as Bill
                fragment.dailyViewModel.apply {
                    val store = categoryStore
                    if (DebugFlags.enabled) Log.d("app", "调用了插入")
                    TaskQueues.execute(
                        store.dataSource,
                        ItemUpdateTask(
                            store,
                            clickItem,
                            DailyShowAction(
                                fragment,
                                clickItem,
                                0
                            ),
                            2
                        )
                    )
                }
            }

            1 -> {
                // This branch only hides the view and queues no store work.
                fragment.binding.notifyBackupContainer.visibility = View.GONE
            }

            6 -> {
                // The cast throws if paySuccess is missing or not a Boolean, and false leaves the
                // state as it is.
                val paySuccess = event["paySuccess"] as Boolean
                if (paySuccess) {
                    fragment.dailyViewModel.stateLiveData.value = null
                }
            }

            else -> {
                // Every code not matched above, for example 4 or 7, ends here.
                fragment.loadNextPageIfNeeded()
            }
        }
    }
}
