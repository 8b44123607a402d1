package app.jobs

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import app.lambdas.ForwardingCollector
import s0.UpdateTarget

class CollectFlowCoroutine(
    val primary: () -> Any?,
    val secondary: () -> Any?,
    val tertiary: () -> Any?,
    val sink: UpdateTarget,
) : suspend (CoroutineScope) -> Unit {
    // Observes the three sources as a snapshot flow and forwards each value to the sink.
    override suspend fun invoke(scope: CoroutineScope) {
        // Each change to any of the three readers' values yields a new emission from the snapshot
        // flow.
        snapshotFlow(CombinedReader(primary, secondary, tertiary, 0))
            .collect(ForwardingCollector(1, sink))
    }
}
