/*
 * Hands its delay to the item's dispatcher through dispatchSingle on invoke.
 */
package app.delay

class SingleDelay(
    private val item:TimerSource,
    private val delay: Long
){
    suspend fun invoke() {
        item.dispatcher.dispatchSingle(
            delay,
        )
    }
}
