/*
 * Reports on a CategoryStore's day groups to a callback, with the mode fixed by the constructor.
 * Mode 0 checks whether any group has transactions, and mode 1 builds a snapshot of the groups;
 * both post their result through DispatchRunnable on the main queue, tagged 10 or 11. The
 * two-argument constructor selects mode 2, which calls the callback directly on the calling thread
 * with whether groups is non-empty.
 */
package app.bookkeeping.daily

import app.ads.TaskQueues
import app.bill.DateItem
import app.task2.DispatchRunnable
import kotlin.jvm.internal.Ref

class GroupListTask : Runnable {
    private val owner: CategoryStore
    private val callback: (Any?) -> Unit
    private val type:Int

    constructor(owner: CategoryStore, callback: (Any?) -> Unit,type:Int){
        this.owner = owner
        this.callback = callback
        this.type = type
    }
    constructor(owner: CategoryStore, callback: (Any?) -> Unit){
        this.owner = owner
        this.callback = callback
        this.type = 2
    }

    override fun run() {
        when(type){
            0->{
                val items = owner.groups
                val hasRecords = Ref.BooleanRef()
                for (item in items) {
                    if ((item as DateItem).hasTransactions()) {
                        hasRecords.element = true
                        break
                    }
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), DispatchRunnable(callback, 10,hasRecords))
            }
            1->{
                val result = ArrayList<DateItem>()
                for (groupItem in owner.groups) {
                    val dateItem = groupItem as DateItem
                    // Each copy gets its own items list, so later edits to the store's lists leave
                    // the snapshot unchanged; the entries inside are shared, not copied.
                    val item = DateItem()
                    item.date = dateItem.date
                    item.items = ArrayList(dateItem.items)
                    result.add(item)
                }
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    DispatchRunnable(callback, 11, result)
                )
            }
            else->callback(owner.groups.isNotEmpty())
        }
    }
}
