package app.callbacks

import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 * This copy has kind 7: the date of the first bill, for the VIP guide at startup.
 */
class LambdaHandler(val kind: Int, val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            7 -> {
                // The lookup gives no date when there is no bill yet.
                @Suppress("UNCHECKED_CAST")
                (this.target as Continuation<Date?>).resume(obj as Date?)
                return Unit
            }
        }
        return Unit
    }
}
