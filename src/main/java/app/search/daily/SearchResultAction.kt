package app.search.daily

import app.ads.TaskQueues
import app.bill.Bill
import com.torrenix.dy.search4vip.SearchActivity

class SearchResultAction(
    private val activity: SearchActivity,
    private val type: Int) : (Any?) -> Unit {

    /**
     * A bus listener: params is the notification's parameter map.
     */
    override fun invoke(params: Any?) {
        val event = params as Map<*, *>
        // Type 0 queues a task with mode 1, any other type queues mode 0.
        when (type) {
            0 -> {
                // The cast fails unless the event carries a Bill under item, even though the
                // value itself goes unused.
                val item = event["item"] as Bill
                // The task runs on a fresh main queue rather than inline in the listener.
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    SearchItemTask(activity, 1)
                )

            }

            else -> {
                val item = event["item"] as Bill
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    SearchItemTask(activity, 0)
                )

            }
        }
    }
}
