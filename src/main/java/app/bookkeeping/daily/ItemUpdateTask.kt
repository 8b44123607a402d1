/*
 * Keeps a CategoryStore's day groups (the groups list and the cacheByDate map, keyed by
 * owner.dateFormat) in step after one Bill changes. Mode 0 handles an edit that may move the item
 * to another day, mode 1 removes the item from its day, and any other mode inserts it or re-sorts
 * it in place. Every mode then calls owner.rebuildGroups and posts the callback to the main queue;
 * modes 0 and 2 also re-sort groups when there is more than one.
 */
package app.bookkeeping.daily

import app.ads.TaskQueues
import app.bill.Bill
import app.bill.DateItem
import app.bill.SourceItem
import app.ui2.SortComparator
import java.util.Date

class ItemUpdateTask : Runnable {
    private val owner: CategoryStore
    private val item: Bill
    private val callback: () -> Any?
    private val type:Int

    constructor(owner: CategoryStore, item: Bill, callback: () -> Any?,type:Int){
        this.owner = owner
        this.item = item
        this.callback = callback
        this.type = type
    }

    override fun run() {
        when(type){
            0-> {
                val groups = owner.groups
                val dayMap = owner.cacheByDate
                val keyFormat1 = owner.dateFormat
                val currentDate = Date()
                currentDate.time = item.timeInMillis
                // Both keys start from the item's current time, so oldKey is really the item's new
                // day. The loop below changes nextKey only when it finds an equal item in a group
                // with a different key, which is the day the item is leaving. For example, if the
                // item moved from day A to day B, oldKey is B and nextKey becomes A.
                val oldKey = keyFormat1.format(currentDate)
                val nextDate = Date()
                nextDate.time = item.timeInMillis
                var nextKey = keyFormat1.format(nextDate)
                // 找到当前包含该条目的组的日期 key
                for (groupItem in groups) {
                    if (groupItem is DateItem) {
                        val key = keyFormat1.format(groupItem.date)
                        for (cell in groupItem.items) {
                            if ((cell == item) && (nextKey != key)) {
                                nextKey = key; break
                            }
                        }
                    }
                }

                var lastGroupEmptied = false
                if (nextKey != oldKey) {
                    // 条目的日期发生了调整：从原来的组里移出
                    val target0 = dayMap[nextKey] as DateItem
                    target0.items.remove(item)
                    System.currentTimeMillis()
                    // 移出后原组没有条目，且已没有任何有交易的组。置 true。
                    if (target0.items.filter { it is Bill }.isEmpty()) {
                        lastGroupEmptied = groups.filter { (it as DateItem).hasTransactions() }.size < 1
                    }
                }
                // When the new day has no group, one is created only if the item is not earlier
                // than the last group in the list, or if no transactions remain. For example, with
                // the last group at 1000 ms, an item at 1500 ms gets a new group, but an item at
                // 500 ms is left out of every group. With groups empty, alwaysAddItem stays false.
                if (!dayMap.containsKey(oldKey)) {
                    var alwaysAddItem = false
                    groups.lastOrNull()?.run {
                        alwaysAddItem = (this as DateItem).date.time <= item.timeInMillis
                    }

                    val dateItem: DateItem

                    if (alwaysAddItem || lastGroupEmptied) {
                        dateItem = DateItem()
                        val nowDate = Date()
                        nowDate.time = item.timeInMillis
                        dateItem.date = nowDate
                        dateItem.items.add(item)
                        System.currentTimeMillis()
                        dayMap.put(oldKey, dateItem)
                        groups.add(dateItem)
                    }
                } else {
                    // 目标日期的组已存在：重新排列其中的条目
                    val target1 = dayMap[oldKey] as DateItem
                    // Only Bill rows are re-sorted. The first SourceItem, if any, is put back at
                    // index 1, right after the first sorted bill, while other non-Bill rows and
                    // any later SourceItems are dropped when the list is refilled.
                    val fiterItems = ArrayList(target1.items.filter { it is Bill })
                    fiterItems.remove(item)
                    fiterItems.add(item)
                    if (fiterItems.size > 1) {
                        fiterItems.sortWith(SortComparator(20))
                    }

                    var item1 = target1.items
                    val temporarySource = item1.filterIsInstance<SourceItem>().firstOrNull()

                    temporarySource?.run {
                        // fiterItems always holds at least the item itself, so index 1 is in
                        // range.
                        fiterItems.add(1, this)
                    }
                    System.currentTimeMillis()

                    target1.items.clear()
                    target1.items.addAll(fiterItems)
                }
                if (groups.size > 1) {
                    groups.sortWith(SortComparator(21))
                }
                owner.rebuildGroups()
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    Runnable { callback() }
                )
            }
            // Removal looks only at the group for the item's current date; this branch does not
            // itself drop a group that becomes empty.
            1->{
                val keyFormat = owner.dateFormat
                val date = Date()
                date.time = item.timeInMillis
                val key = keyFormat.format(date)
                val dayMap = owner.cacheByDate
                if (dayMap[key] != null) {
                    val dataItem = dayMap[key] as DateItem
                    dataItem.items.remove(item)
                    System.currentTimeMillis()
                }
                owner.rebuildGroups()
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    Runnable { callback() }
                )
            }
            else->{
                // For an existing day, the item is moved to the end and the day re-sorted, the
                // same way as in DataLoadTask's merge.
                val keyFormat = owner.dateFormat
                val date = Date()
                date.time = item.timeInMillis
                val key = keyFormat.format(date)
                val dayMap = owner.cacheByDate
                val groups = owner.groups

                if (dayMap[key] != null) {
                    // 存在当前组的话
                    val dataItem = dayMap[key] as DateItem
                    dataItem.items.remove(item)
                    dataItem.items.add(item)
                    if (dataItem.items.size > 1) {
                        dataItem.items.sortWith(SortComparator(16))
                    }
                    System.currentTimeMillis()
                } else {
                    // A new day is added only if the item is not earlier than the last group with
                    // transactions, or if no such group exists. For example, with that group at
                    // 2000 ms, an item at 1500 ms whose day has no group is not added anywhere.
                    var isInsertion: Boolean
                    // 最后一个有交易的组
                    val lastTimeLine = groups.filter { (it as DateItem).hasTransactions() }
                        .lastOrNull() as DateItem?
                    var isEmptyGroup: Boolean

                    isEmptyGroup = (lastTimeLine == null)
                    if (!isEmptyGroup) {
                        // 条目日期不早于这个组的日期时，才新建组。
                        isInsertion = lastTimeLine!!.date.time <= item.timeInMillis
                    } else {
                        // 候选项是空的话，是一定要新建了。
                        isInsertion = true
                    }
                    if (isInsertion || groups.isEmpty()) {
                        // 要插入/新建的话
                        val addingValue = DateItem()
                        val date1 = Date()
                        date1.time = item.timeInMillis
                        addingValue.date = date1
                        addingValue.items.add(item)
                        System.currentTimeMillis()
                        dayMap.put(key, addingValue)
                        groups.add(addingValue)
                    }
                }

                if (groups.size > 1) {
                    groups.sortWith(SortComparator(17))
                }

                // rebuildGroups runs after the groups are sorted, and the callback is posted only
                // after that.
                owner.rebuildGroups()
                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    Runnable { callback() }
                )
            }
        }
    }
}
