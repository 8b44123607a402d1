/*
 * Collects the holder's flow, cast to FlowSourceHolder, into a new list through ListCollector with
 * source and 1.
 */
package app.flow

class CollectListOne(val holder: FlowHolder, val source: s0.q_2) {
    suspend operator fun invoke() {
        val results = mutableListOf<Any>()
        val flow = (holder as FlowSourceHolder).flow
        flow.collect(ListCollector(results, source, 1))
    }
}
