package app.bookkeeping.daily

import app.bill.Category
import com.torrenix.ui.daily.DailyFragment
import app.ads.TaskQueues
import app.ads2.MultiTypeAdapter
import u5.ActionEvent
import u5.ActionListener

class CategoryClickListener(
    private val fragment: DailyFragment,
    private val adapter: MultiTypeAdapter,
    private val action: Int
) : ActionListener {

    override fun onEvent(event: ActionEvent) {
        // Action 0 pairs DailyStateAction code 1 with task code 0; any other action pairs code 0
        // with task code 1.
        when (action) {
            0 -> {
                fragment.dailyViewModel.apply {
                    // The event must carry a Category under "category"; the cast throws otherwise.
                    val category = event.params["category"] as Category
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        CategoryTask(store, DailyStateAction(adapter, 1), category, 0)
                    )
                }
            }

            else -> {
                fragment.dailyViewModel.apply {
                    val category = event.params["category"] as Category
                    val store = categoryStore
                    TaskQueues.execute(
                        store.dataSource,
                        CategoryTask(store, DailyStateAction(adapter, 0), category, 1)
                    )
                }
            }
        }
    }
}
