package app.jobs

import ad.springSpec
import kotlinx.coroutines.CoroutineScope
import uf.animateScrollBy

/**
 * Coroutine body that scrolls the host by a fixed amount; the scope argument is never used.
 */
class FadeCoroutine(
    val host: ScrollParams,
    val fraction: Float,
) : suspend (CoroutineScope) -> Unit {
    // Animates the host's scroll state by the given amount; the result is ignored.
    override suspend fun invoke(scope: CoroutineScope) {
        animateScrollBy(host.spec, fraction, springSpec(0.0f, 7, null))
    }
}
