package app.jobs

import kotlinx.coroutines.CoroutineScope
import app.ui.clickable.ScrollPriority
import app.lazy.ScrollToItemBlock

/**
 * Coroutine body that jumps the host's list to one item; the scope argument is never used.
 */
class LaunchWithDispatcher(
    val host: ScrollParams,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    // Jumps to the given item with a zero offset inside a default-priority scroll.
    override suspend fun invoke(scope: CoroutineScope) {
        val state = host.spec
        // Offset zero puts the item's start at the viewport edge; the scroll call holds default
        // priority.
        state.scroll(ScrollPriority.Default, ScrollToItemBlock(state, index, 0))
    }
}
