/*
 * Suspend wrapper that calls track on the given SelectionTracker.
 */
package font.cache

class RunActionCoroutine(private val action: SelectionTracker) {
    suspend operator fun invoke() {
        action.track()
    }
}
