package app.task2

import app.ads.TaskQueues
import app.bill.DateItem
import app.bill.SourceItem
import app.bookkeeping.daily.CategoryStore

/**
 * Runs one of several small tasks; [kind] selects which one and
 * [target] and [argument] are its two inputs. Built here: kind 9 (take the ad row out of the home
 * list's day groups); the others wait or are library internals.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) :
    Runnable {
    override fun run() {
        when (kind) {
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
            else -> throw IllegalStateException("kind $kind not built")
        }
    }
}
