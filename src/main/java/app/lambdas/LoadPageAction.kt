package app.lambdas

import android.util.Log
import app.ads.TaskQueues
import app.bill.Bill
import app.bookkeeping.daily.CategoryStore
import app.bookkeeping.daily.DataLoadTask
import debug.DebugFlags

/**
 * The first page's bills, read on the database queue: rebuilds the store's day groups from them on
 * the store's own queue, then reports whether any day was loaded.
 */
class LoadPageAction(
    private val startMillis: Long,
    private val store: CategoryStore,
    private val callback: (Any?) -> Unit
) : (Any?) -> Unit, java.io.Serializable {

    override fun invoke(items: Any?) {
        // The cast is unchecked: a non-list throws here, while wrong elements fail only later.
        @Suppress("UNCHECKED_CAST")
        TaskQueues.execute(store.dataSource, DataLoadTask(store, items as List<Bill>, callback))
        // Timed until the rebuild is queued, not until it finishes.
        if (DebugFlags.enabled) {
            Log.d("app", "first page loaded in ${System.currentTimeMillis() - startMillis} ms")
        }
    }
}
