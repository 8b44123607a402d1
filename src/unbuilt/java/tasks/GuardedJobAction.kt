/*
 * Marks the controller as animating, then drives a scroll on its scrollState through
 * runLaunchAction using the scope's Job. Pending requests are resumed only when the scroll
 * completes normally. On every exit both flags are cleared, and any CancellationException is
 * rethrown after being kept for the finally block.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import scrolling.ScrollDriver
import java.util.concurrent.CancellationException

suspend fun guardedJobAction(controller: BackupController, scope: CoroutineScope) {
    var cancellation: CancellationException? = null
    // The scope's job is passed to each scroll step so that those steps are tied to this
    // coroutine.
    val handle = scope.coroutineContext.job
    try {
        controller.isAnimating = true
        val state = controller.scrollState
        ScrollDriver.scroll(state) { runLaunchAction(controller, it, handle) }
        controller.pendingRequests.resumeAll()
    } catch (e3: CancellationException) {
        cancellation = e3
        throw e3
    } finally {
        // Pending requests are cancelled with the cancellation cause, or released when none
        controller.isAnimating = false
        controller.pendingRequests.cancelAll(cancellation)
        controller.isTracking = false
    }
}
