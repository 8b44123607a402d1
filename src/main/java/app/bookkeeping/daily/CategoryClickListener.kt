/*
 * Turns a bus notification into a category update: the category is read from the event map and
 * handed to a CategoryUpdateTask, which runs on the store's dataSource queue with a
 * DailyStateAction wrapping the adapter.
 */
package app.bookkeeping.daily

import app.bill.Category
import com.torrenix.ui.daily.DailyFragment
import app.ads.TaskQueues
import app.ads2.DelegatingAdView

class CategoryClickListener(
    private val fragment: DailyFragment,
    private val adapter: DelegatingAdView,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * A bus listener: params is the notification's parameter map.
     */
    override fun invoke(params: Any?) {
        @Suppress("UNCHECKED_CAST")
        val event = params as Map<String, Any?>
        // Action 0 pairs DailyStateAction code 1 with task code 0, and every other action pairs
        // code 0 with task code 1.
        when (action) {
            0 -> {
                fragment.dailyViewModel.apply {
                    // Throws if the map has no "category" entry or holds another type there.
                    val category = event["category"] as Category
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        CategoryUpdateTask(store, DailyStateAction(adapter, 1), category, 0)
                    )
                }
            }

            else -> {
                fragment.dailyViewModel.apply {
                    val category = event["category"] as Category
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        CategoryUpdateTask(store, DailyStateAction(adapter, 0), category, 1)
                    )
                }
            }
        }
    }
}
