package app.actions

import app.callbacks.LambdaHandler
import app.dbwork.DailyItemDb
import app.executor.BackgroundExecutor
import app.lambdas.DatabaseLambda
import kotlin.coroutines.suspendCoroutine

internal class WaitForSdkCoroutine {
    suspend operator fun invoke(): Any? {
        val database = DailyItemDb.instance
        // 挂起直到回调恢复协程
        return suspendCoroutine { continuation ->
            val handler = LambdaHandler(7, continuation)
            // The lookup runs on the background executor, so the caller is resumed from that
            // thread's callback.
            BackgroundExecutor.execute(DatabaseLambda(11, handler))
        }
    }
}
