package app.chart

import f0.z2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that calls c() on the source when run in a scope.
 */
fun reload(dataSource: z2_2): suspend CoroutineScope.() -> Unit = {
    dataSource.c()
}
