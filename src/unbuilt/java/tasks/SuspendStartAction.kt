/*
 * Suspends until source.await() returns, and any exception from it propagates.
 */
package tasks

suspend fun startAction(source: SuspendSource) {
    source.await()
}
