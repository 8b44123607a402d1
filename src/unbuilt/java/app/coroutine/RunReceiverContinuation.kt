/*
 * Runs a suspend block on its receiver, passing only a completion to the base, and advances label
 * on each call to k.
 */
package app.coroutine

import app.measurement.s0_2
import kotlin.coroutines.Continuation

class d_2(
    val block: suspend Any?.() -> Any?,
    val receiver: Any?,
    completion: Continuation<*>?
) : pf.f_2(completion as Continuation<Any?>) {
    // 0: block not run yet, 1: block has run and suspended
    var label = 0

    /**
     * Call one invokes the block with the receiver and this, and call two returns result
     * unchanged; label then stays at 2, so further calls throw.
     */
    override fun k(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                s0_2.R(result)
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                label = 2
                s0_2.R(result)
                result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
