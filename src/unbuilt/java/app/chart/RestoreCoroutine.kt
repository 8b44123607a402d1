package app.chart

import f0.z2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Same body as reload: the block calls c() on the source.
 */
fun restore(dataSource: z2_2): suspend CoroutineScope.() -> Unit = {
    dataSource.c()
}
