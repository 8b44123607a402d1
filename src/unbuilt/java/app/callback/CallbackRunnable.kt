/*
 * On run, delivers a code and data to the receiver chosen by type: a CallbackOwner's delegate, a
 * SemanticsModifier, or a function given the payload map.
 */
package app.callback

import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

class CallbackRunnable(
    private val target: Any,
    private val code: Int,
    private val data: Serializable,
    private val type:Int
    ) : Runnable {

    /**
     * Wraps a two-argument function as type 2, so run takes the else branch.
     */
    constructor(code: Int, callback: (Int, LinkedTreeMap<String, Any>) -> Unit, ext: LinkedTreeMap<String, Any>):this(callback,code,ext,2)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when(type){
            0->(target as CallbackOwner).delegate.onResult(code,data)
            1->(target as SemanticsModifier).onResult(code,data)

            else->{
                val callback = target as (Int, LinkedTreeMap<String, Any>) -> Unit
                val ext = data as LinkedTreeMap<String, Any>
                // code 1 is reported to the callback as 0, anything else as 3
                if (code == 1) {
                    // Only the payload entry is passed on, not the whole map.
                    callback(0, ext["payload"] as LinkedTreeMap<String, Any>)
                } else {
                    callback(3, ext["payload"] as LinkedTreeMap<String, Any>)
                }
            }

        }
    }
}
