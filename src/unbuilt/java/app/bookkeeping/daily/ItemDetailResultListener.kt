package app.bookkeeping.daily

import app.bill.Category
import app.event.ActionEvent
import app.event.ActionListener
import com.torrenix.ui.daily.ItemDetailActivity

class ItemDetailResultListener(
    private val activity: ItemDetailActivity,
    private val type: Int
) : ActionListener {

    override fun onAction(event: ActionEvent) {
        // Type 0 drops any pending category and rebuilds the menu; any other type applies an
        // updated category only when its id equals the shown item's category id.
        when (type) {
            0 -> {
                activity.pendingCategory = null
                activity.invalidateOptionsMenu()
            }
            else -> {
                val category = event.params["category"] as Category
                val targetId = category.id
                val itemId = activity.item.category?.id
                if (targetId == itemId) {
                    activity.item.category = category
                    activity.refreshDetail()
                }
            }
        }
    }
}
