package app.ui2

import app.checks.ItemChecks
import app.ui3.ChangeAction
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for queued work on the store and, whenever some is pending, runs a frame with it on the given [ChartInput].
 * Loops until the calling coroutine is cancelled.
 */
public class PendingChangesCollector(private val store: ChartStore) {

    /**
     * The five collections are created once and reused for every frame this loop runs.
     */
    public suspend operator fun invoke(scope: CoroutineScope, changeListener: ChartInput) {
        val added = mutableListOf<Any?>()
        val removed = mutableListOf<Any?>()
        val rebooted = mutableListOf<Any?>()
        val removeData = mutableSetOf<Any?>()
        val modsData = mutableSetOf<Any?>()

        ChartStore.prepareCycle(this.store)
        ChartStore.awaitWork(this.store)
        while (true) {

            // The check and any draining happen under stateLock, so they are atomic with respect
            // to other code holding that lock.
            val hasPendingWork = synchronized(this.store.stateLock) {
                val hasRemovals = this.store.queuedChanges.isNotEmpty()
                val hasWork = (hasRemovals || this.store.pendingFrames.hasPending())
                if (hasWork) {
                    true
                } else {
                    // drainQueued is called only when nothing is pending yet, and then the same
                    // check is repeated.
                    ChartStore.drainQueued(this.store)
                    val hasRemovalsAfterMerge = this.store.queuedChanges.isNotEmpty()
                    val hasWorkAfterMerge = (hasRemovalsAfterMerge || this.store.pendingFrames.hasPending())
                    hasWorkAfterMerge
                }
            }

            if (hasPendingWork) {
                val task = ChangeAction(this.store, added, removed, removeData, rebooted, modsData, 2)

                changeListener.runFrame(task)

                // finishCycle runs only after a frame has actually run.
                ChartStore.finishCycle(this.store)
            }

            // The loop has no exit and ends only when a call inside it throws, for example on
            // cancellation.
            ChartStore.prepareCycle(this.store)
            ChartStore.awaitWork(this.store)
        }
    }

    companion object {

        /**
         * Clears all of the given collections.
         */
        @JvmStatic
        fun clearAll(modsData: MutableList<Any?>, additions: MutableList<Any?>, removals: MutableList<Any?>, removeData: MutableSet<Any?>, bands: MutableSet<Any?>) {
            modsData.clear()
            additions.clear()
            removals.clear()
            removeData.clear()
            bands.clear()
        }

        /**
         * Clears [bookBands], adds a null placeholder for each pending item of the store and then clears the store's pending items.
         */
        @JvmStatic
        fun clearSnapshot(bookBands: MutableList<Any?>, chartStore: ChartStore) {
            bookBands.clear()
            synchronized(chartStore.stateLock) {
                val changedItems: MutableList<Any?> = chartStore.pendingItems
                val modCount = changedItems.size
                // One null is added per pending item. For example, 3 pending items leave bookBands
                // as [null, null, null].
                for (i in 0 until modCount) {
                    ItemChecks.verify(changedItems[i])
                    bookBands.add(null)
                }
                // Every item is verified before the pending list is cleared, so a throwing check
                // leaves the items in place.
                chartStore.pendingItems.clear()
            }
        }
    }
}
