// Stand-in for Compose Material's ModalBottomSheetState (Compose Material is not served): it holds
// the sheet's value in a snapshot state; show and hide move it at once, asking confirmStateChange.
package androidx.compose.material

import androidx.compose.runtime.mutableStateOf

class ModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    private val confirmStateChange: (ModalBottomSheetValue) -> Boolean,
) {
    private val state = mutableStateOf(initialValue)

    val currentValue: ModalBottomSheetValue get() = state.value

    val isVisible: Boolean get() = state.value != ModalBottomSheetValue.Hidden

    private fun moveTo(value: ModalBottomSheetValue) {
        if (confirmStateChange(value)) state.value = value
    }

    /**
     * Always goes straight to Expanded; Compose Material animates and may stop half-expanded.
     */
    suspend fun show() = moveTo(ModalBottomSheetValue.Expanded)

    suspend fun hide() = moveTo(ModalBottomSheetValue.Hidden)
}
