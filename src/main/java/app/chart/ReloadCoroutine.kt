package app.chart

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that calls hide() on the source when run in a scope.
 */
fun reload(dataSource: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
    dataSource.hide()
}
