package app.chart

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike reload and restore, the block calls show() rather than hide().
 */
fun refresh(dataSource: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
    dataSource.show()
}
