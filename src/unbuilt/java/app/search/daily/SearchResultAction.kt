package app.search.daily

import app.action.ActionEvent
import app.action.ActionListener
import app.ads.TaskQueues
import app.bill.DailyItem
import com.torrenix.dy.search4vip.SearchActivity

class SearchResultAction(
    private val activity: SearchActivity,
    private val type: Int) : ActionListener {

    override fun onAction(event: ActionEvent) {
        // Type 0 queues a task with mode 1, any other type queues mode 0.
        when (type) {
            0 -> {
                // The cast fails unless the event carries a DailyItem under item, even though the
                // value itself goes unused.
                val item = event.data["item"] as DailyItem
                // The task runs on a fresh main queue rather than inline in the listener.
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    SearchItemTask(activity, 1)
                )

            }

            else -> {
                val item = event.data["item"] as DailyItem
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    SearchItemTask(activity, 0)
                )

            }
        }
    }
}
