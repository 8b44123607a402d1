/*
 * Wraps a callback in a suspend call: the continuation goes into a LambdaHandler handed to a
 * BackgroundExecutor job, and the value it resumes with is returned; MainActionTask casts it to
 * Date?.
 */
package app.actions

import app.callbacks.LambdaHandler
import app.lambdas.DatabaseLambda
import kotlin.coroutines.suspendCoroutine
import storage.BackgroundExecutor

internal class WaitForSdkCoroutine {
    suspend operator fun invoke(): Any? {
        // 挂起直到回调恢复协程
        return suspendCoroutine { continuation ->
            val handler = LambdaHandler(7, continuation)
            BackgroundExecutor.execute(DatabaseLambda(11, handler))
        }
    }
}
