package app.ui2

import app.immutable.Links
import app.immutable.OrderedSet
import app.mapnodes.ChainEnd
import app.registry.StoreRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Attaches [chartStore] to the calling job, adds its info to the shared running set and runs [block]
 * with [chartInput]. The observer handle, the job link and the info are released again afterwards.
 */
internal suspend fun CoroutineScope.startCollector(chartStore: ChartStore, block: suspend CoroutineScope.(ChartInput) -> Unit, chartInput: ChartInput) {
    // The job is kept so the finally block clears runnerJob only when it still holds this job.
    val token = coroutineContext.job
    ChartStore.attachRunnerJob(chartStore, token)

    val scopeHandle = StoreRegistry.registerObserver(StoreObserver(0, chartStore))

    // Appends the store's info to the shared ordered set unless it is already contained.
    val info = chartStore.info
    // This is a lock-free update. A new set is built from a snapshot and the loop retries whenever
    // another coroutine changes runningStores before the compareAndSet.
    stateLoop@ while (true) {
        val oldState = ChartStore.runningStores.value as OrderedSet
        var newState = oldState
        val links = oldState.links
        if (!links.containsKey(info)) {
            if (oldState.isEmpty()) {
                newState = OrderedSet(info, info, links.put(info, Links(ChainEnd.END, ChainEnd.END)))
            } else {
                val last = oldState.lastElement
                val lastLinks = links.get(last)!! as Links
                // The info becomes the last element, and the old last element's next link now
                // points to it.
                newState = OrderedSet(oldState.firstElement, info, links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, ChainEnd.END)))
            }
        }

        // If the info is already present, the set is left as it is and nothing is written.
        when (oldState === newState || ChartStore.runningStores.compareAndSet(oldState, newState)) {
            true -> break@stateLoop
            else -> continue@stateLoop
        }
    }

    try {
        synchronized(chartStore.stateLock) {
            val entries = chartStore.registeredEntries
            for (i in 0 until entries.size) {
                (entries[i] as EntryImpl).refresh()
            }
        }
        com.bumptech.glide.d_2.M { block(this, chartInput) }
    } finally {
        // This cleanup also runs when block fails or is cancelled.
        scopeHandle.dispose()
        synchronized(chartStore.stateLock) {
            if (chartStore.runnerJob === token) {
                chartStore.runnerJob = null
            }
            chartStore.updateState()
        }
        StoreRegistry.release(chartStore.info)
    }
}
