package app.chart

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Same body as reload: the block calls hide() on the source.
 */
fun restore(dataSource: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
    dataSource.hide()
}
