/*
 * Drives a suspend block without a receiver as a one-shot state machine, where each call to k is
 * one step and label counts the steps.
 */
package app.coroutine

import app.measurement.s0_2
import kotlin.coroutines.Continuation

class b_2(
    val block: suspend () -> Any?,
    completion: Continuation<*>?
) : pf.f_2(completion as Continuation<Any?>) {
    // 0: block not run yet, 1: block has run and suspended
    var label = 0

    override fun k(result: Any?): Any? {
        // The first call starts the block with this as its continuation, the second returns its
        // argument, and a third throws.
        return when (label) {
            0 -> {
                label = 1
                s0_2.R(result)
                (block as Function1<Continuation<Any?>, Any?>).invoke(this)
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
