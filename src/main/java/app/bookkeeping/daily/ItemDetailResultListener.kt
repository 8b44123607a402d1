/*
 * Handles a parameter map for an item detail screen. Mode 0 clears the activity's pending category
 * and rebuilds its options menu. Any other mode takes the map's "category" and, when its id
 * matches the id of the shown item's category, swaps it into the item and refreshes the detail.
 */
package app.bookkeeping.daily

import app.bill.Category
import com.torrenix.ui.daily.ItemDetailActivity

class ItemDetailResultListener(
    private val activity: ItemDetailActivity,
    private val type: Int
) : (Any?) -> Unit {

    /**
     * A bus listener: params is the notification's parameter map.
     */
    override fun invoke(params: Any?) {
        @Suppress("UNCHECKED_CAST")
        val event = params as Map<String, Any?>
        when (type) {
            0 -> {
                activity.pendingCategory = null
                activity.invalidateOptionsMenu()
            }
            else -> {
                val category = event["category"] as Category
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
