/*
 * Groups Bill entries into per-day DateItem groups held by a CategoryStore. The store's groups is
 * the ordered list, and cacheByDate maps each day key (formatted with owner.dateFormat) to the
 * same DateItem, so the two must change together. Mode 0 clears both and rebuilds them from the
 * given items, then posts GroupListTask to the main queue. Mode 1 merges the items into the
 * existing groups and posts a ListNotifier carrying the incoming items.
 */
package app.bookkeeping.daily

import android.util.Log
import app.ads.TaskQueues
import app.bill.Bill
import app.bill.DateItem
import debug.DebugFlags
import app.dbwork.ListNotifier
import app.ui2.SortComparator
import java.util.Date

/**
 * 按日期把条目分组：
 * 0.清空后重建全部分组，
 * 1.合并到现有分组。
 */
class DataLoadTask : Runnable {
    private val type:Int
    private val owner: CategoryStore
    private val items: List<Bill>
    private val callback: (Any?) -> Unit
    /**
     * The parameter order alone tells this rebuild constructor (store first) apart from the merge
     * constructor (items first).
     */
    constructor(owner: CategoryStore, items: List<Bill>, callback: (Any?) -> Unit):this(
        0,items, owner, callback
    )
    constructor(items: List<Bill>, owner: CategoryStore, callback: (Any?) -> Unit):this(
        1,items, owner, callback
    )

    private constructor(t:Int,items: List<Bill>, owner: CategoryStore, callback: (Any?) -> Unit){
        type=t
        this.owner = owner
        this.items = items
        this.callback = callback
    }

    override fun run() {
        when(type){
            0->{
                val groups = ArrayList<DateItem>()

                // 置空所有的groups与dayMap
                val groups0 = owner.groups
                groups0.clear()

                val dayMap = owner.cacheByDate
                dayMap.clear()
                // tmps mirrors the local groups list: each new day key is put into both at the
                // same time, so the later putAll and addAll stay paired.
                val tmps = hashMapOf<String, DateItem>()
                val allItems = items

                for (item in allItems) {
                    val keyFormat = owner.dateFormat
                    val date = Date()
                    date.time = item.timeInMillis
                    val key = keyFormat.format(date)
                    // On a repeated day key, remove-then-add moves a bill that is already present
                    // (by Bill.equals) to the end instead of duplicating it, and the day is then
                    // re-sorted. For example, two bills on the same day give one DateItem holding
                    // both.
                    if (tmps[key] != null) {
                        val dateItem = tmps[key] as DateItem

                        dateItem.items.remove(item)
                        dateItem.items.add(item)

                        if (dateItem.items.size > 1) {
                            dateItem.items.sortWith(SortComparator(15))
                        }
                        System.currentTimeMillis()
                    } else {
                        val dm = DateItem()
                        val date1 = Date()
                        date1.time = item.timeInMillis
                        dm.date = date1
                        dm.items.add(item)
                        System.currentTimeMillis()
                        groups.add(dm)
                        tmps[key] = dm
                    }
                }
                // The store is tidied (rebuildGroups) before the new groups are copied in, so it
                // only sees the cleared, empty state; the new days have no ad to lift.
                owner.rebuildGroups()
                groups0.addAll(groups)
                dayMap.putAll(tmps)
                if (groups0.size > 1) {
                    groups0.sortWith(SortComparator(14))
                }

                // The group count is logged only when DebugFlags.enabled is set.
                val message = "数据源首页数据:${groups0.size}"
                if (DebugFlags.enabled) {
                    Log.d("app", message)
                }
                // The two-argument GroupListTask runs its default mode, which calls the callback
                // with whether groups is non-empty.
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    GroupListTask(owner,callback)
                )
            }
            else->{
                // Unlike the rebuild, the merge clears nothing and does not call rebuildGroups. An
                // unseen day key creates a group that is registered in both cacheByDate and
                // groups.
                val groups = owner.groups
                val dayMap = owner.cacheByDate
                for (item in items) {
                    val keyFormat = owner.dateFormat
                    val date = Date()
                    date.time = item.timeInMillis
                    val key = keyFormat.format(date)
                    if (dayMap.containsKey(key)) {
                        val dm = dayMap[key] as DateItem
                        dm.items.remove(item)
                        dm.items.add(item)
                        if (dm.items.size > 1) {
                            dm.items.sortWith(SortComparator(19))
                        }
                        System.currentTimeMillis()
                    } else {
                        val dateItem = DateItem()
                        val date1 = Date()
                        date1.time = item.timeInMillis
                        dateItem.date = date1
                        dateItem.items.add(item)
                        System.currentTimeMillis()
                        dayMap[key] = dateItem
                        groups.add(dateItem)
                    }
                }
                if (groups.size > 1) {
                    groups.sortWith(SortComparator(18))
                }
                // The callback is notified with the incoming items, not with the updated groups.
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    ListNotifier(callback, items, 1)
                )
            }
        }
    }
}
