package app.bookkeeping.daily

import app.bill.DailyItem
import app.bill.SourceItem
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.torrenix.ui.daily.DailyFragment
import com.google.android.gms.internal.ads.sm
import com.google.android.material.card.MaterialCardView
import app.task2.StoreTask
import app.ads.TaskQueues
import pd.DebugFlags
import q4.j_2
import u5.ActionEvent
import u5.ActionListener

/**
 * action is fixed per instance and picks the branch taken for every event.
 */
class DailyClickListener(
    private val fragment: DailyFragment,
    private val action: Int
) : ActionListener, j_2<Any> {

    override fun onEvent(event: ActionEvent) {
        // Branches 0, 2 and 3 queue the same DailyItemTask shape with different paired codes: 2
        // uses show 2 and task 1, 3 uses show 1 and task 0, 0 uses show 0 and task 2.
        when (action) {
            5 -> {
                val ad = event.params["ad"] as? SourceItem
                fragment.dailyViewModel.apply {
                    // The state is cleared before the held adObject is released.
                    stateLiveData.value = null

                    val adObject = adObject
                    // A RemoteException is logged and swallowed, so the reference is still cleared
                    // and the reload is still queued.
                    if (adObject != null) {
                        try {
                            (adObject as sm).a.y()
                        } catch (e: RemoteException) {
                            g9.x_2.h("", e)
                        }
                    }
                    this.adObject = null

                    fragment.dailyViewModel.apply {
                        val store = categoryStore
                        // Queued on the store's dataSource queue, like every other store change in
                        // these listeners.
                        TaskQueues.execute(
                            store.dataSource,
                            StoreTask(store, 9, DailyFragmentAction(fragment, 0))
                        )
                    }

                }
            }

            2 -> {
                // The event must carry a DailyItem under "item"; the cast throws if it is missing
                // or of another type.
                val clickItem = event.params["item"] as DailyItem
                // Logged only when DebugFlags.enabled is set.
                if (DebugFlags.enabled) Log.d("app", "显示在列表上")
                fragment.dailyViewModel.apply {
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        DailyItemTask(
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
                val clickItem = event.params["item"] as DailyItem
                fragment.dailyViewModel.apply {
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        DailyItemTask(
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
                val clickItem = event.params["item"] as DailyItem
                fragment.dailyViewModel.apply {
                    val store = categoryStore
                    if (DebugFlags.enabled) Log.d("app", "调用了插入")
                    TaskQueues.execute(
                        store.dataSource,
                        DailyItemTask(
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

            // Only hides the card; no store work is queued.
            1 -> {
                (fragment.binding.d as MaterialCardView).visibility = View.GONE
            }

            6 -> {
                // The event must carry "paySuccess"; false leaves the state untouched.
                val paySuccess = event.params["paySuccess"] as Boolean
                if (paySuccess) {
                    fragment.dailyViewModel.stateLiveData.value = null
                }
            }

            else -> {
                // Any action value without its own branch, such as 4, loads the next page.
                fragment.loadNextPageIfNeeded()
            }
        }
    }
}
