package app.chart

import f0.z2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike reload and restore, the block calls b() rather than c().
 */
fun refresh(dataSource: z2_2): suspend CoroutineScope.() -> Unit = {
    dataSource.b()
}
