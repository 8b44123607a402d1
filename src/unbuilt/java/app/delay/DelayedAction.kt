package app.delay

import app.overlay.OverlayListener

class DelayedAction(
    private val with: Boolean,
    private val item: TimerSource,
    private val delay: Long

){
    // [with] puts the delay in the first slot, otherwise it goes in the second
    suspend fun invoke() {
        if (with) {
            // ZERO fills the unused slot so exactly one position carries the delay.
            item.dispatcher.dispatchPair(delay, OverlayListener.ZERO)
        } else {
            item.dispatcher.dispatchPair(OverlayListener.ZERO, delay)
        }
    }
}
