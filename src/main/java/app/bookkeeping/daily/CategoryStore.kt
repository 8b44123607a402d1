package app.bookkeeping.daily

import app.bill.DateItem
import app.bill.Bill
import app.bill.SourceItem
import storage.BackgroundExecutor
import com.base.ui.recyleview.ListItem
import app.ads.TaskQueues
import app.lambdas.LoadPageAction
import app.jobs.CallbackAction
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Every entry in groups must be a DateItem; the casts in rebuildGroups throw otherwise.
 */
class CategoryStore {
    /**
     * Builds the yyyy-MM-dd keys of cacheByDate, so removal in rebuildGroups only finds entries
     * stored under this same pattern.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    val dataSource = TaskQueues.createQueue("dataSource")

    /**
     * 显示在列表上的所有数据，按日期分组。
     * 每一项都是 DateItem，其中的 items 里可能有 SourceItem。
     */
    val groups = ArrayList<ListItem>()

    /**
     * 按天缓存的数据，key 的格式是 yyyy-MM-dd
     */
    val cacheByDate = HashMap<String, DateItem>()

    fun loadPage(pageIndex: Int, callback: (Any?) -> Unit) {
        val task = CallbackAction(
            LoadPageAction(
                System.currentTimeMillis(),
                this,
                callback
            ),
            pageIndex,
            0,
            3
        )
        BackgroundExecutor.execute(task)
    }

    /**
     * 把第一个广告移到最前面的新分组里，并移除已经为空的分组
     */
    fun rebuildGroups() {
        // Only the first group holding a SourceItem is used, so at most one ad moves per call.
        var needMoveToTopDay: DateItem? = null
        for (it in groups) {
            it as DateItem
            if (it.items.filterIsInstance<SourceItem>().isNotEmpty()) {
                needMoveToTopDay = it
                break
            }
        }

        var needMoveToTopAd: SourceItem? = null
        if (needMoveToTopDay != null) {
            needMoveToTopAd = needMoveToTopDay.items.filterIsInstance<SourceItem>().firstOrNull()
            if (needMoveToTopAd != null) {
                // Taking the ad out first can leave its group empty, and the sweep below then
                // drops that group and its cache entry.
                needMoveToTopDay.items.remove(needMoveToTopAd)
            }
        }

        // Collected into a separate list so groups is not changed while it is being iterated.
        val removeDays = groups.filter {
            it as DateItem
            it.items.isEmpty()
        }
        for (it in removeDays) {
            groups.remove(it)
            cacheByDate.remove(dateFormat.format(Date().apply {
                time = (it as DateItem).date.time
            }))
        }

        if (needMoveToTopAd != null) {
            groups.add(
                0,
                DateItem().also {
                    // Long.MAX_VALUE dates the new group later than any real day.
                    it.date = Date(Long.MAX_VALUE)
                    it.items.add(0, needMoveToTopAd)
                })
        }

    }

    /**
     * Runs on dataSource; hands shallow copies of the day groups to the callback on the main thread.
     */
    fun reloadGroups(callback: (Any?) -> Unit) {
        GroupListTask(this, callback, 1).run()
    }

    fun clearGroups(callback: () -> Unit) {
        groups.clear()
        cacheByDate.clear()
        TaskQueues.execute(TaskQueues.createMainQueue(), Runnable { callback() })
    }

    /**
     * Puts a loaded ad into the newest day; rebuildGroups then moves it to a group of its own at
     * the top.
     */
    fun insertAd(item: SourceItem, callback: () -> Any?) {
        if (groups.isEmpty()) {
            groups.add(DateItem().also { it.date = Date() })
        }
        (groups[0] as DateItem).items.add(item)
        rebuildGroups()
        TaskQueues.execute(TaskQueues.createMainQueue(), Runnable { callback() })
    }

}
