/*
 * Orders items by descending timestamp, casting to DateItem for type 0 and to Timestamped
 * otherwise.
 */
package app.search.daily

import app.bill.DateItem
import app.bookkeeping.daily.Timestamped

// later timestamps sort first
class DailySortComparator(private val type: Int): Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (type) {
            // The arguments are swapped to reverse the order.
            0 -> compareValues((o2 as DateItem).timestamp, (o1 as DateItem).timestamp)
            else -> compareValues((o2 as Timestamped).timestamp, (o1 as Timestamped).timestamp)

        }
    }

}
