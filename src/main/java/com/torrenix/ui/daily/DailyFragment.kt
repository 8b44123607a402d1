/*
 * Shows bills grouped by date in a paged, pull-to-refresh list backed by the fragment-scoped view
 * model's category store, with this fragment as the adapter's data source through getItem and
 * getCount over groups. onViewCreated registers handlers on the shared Analytics bus and keeps
 * each one in a field so onDestroyView can remove that same instance. When reload runs or the
 * state LiveData emits, refreshList asks the repository for its groups, stores them and redraws
 * the adapter. Scrolling near the end calls loadNextPageIfNeeded, which fetches older dates on a
 * background executor while isLoadingMore blocks overlapping requests. A tap resolves a Bill from
 * groups and opens its detail activity.
 */
package com.torrenix.ui.daily

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.recycler.ItemClickCallback
import app.bill.Bill
import app.bill.CategoryStore
import app.bill.DateItem
import app.bill.MonthlySummary
import app.ads2.AdDelegate
import app.ads2.DelegatingAdView
import com.hg.moneymanager.budgetapp.databinding.FragmentDailyBinding
import billing.BudgetTask
import app.bookkeeping.daily.AdViewModel
import app.bookkeeping.daily.CategoryClickListener
import app.bookkeeping.daily.DailyBackupClickListener
import app.bookkeeping.daily.DailyClickListener
import app.bookkeeping.daily.DailySwipeCallback
import app.bookkeeping.daily.DateRangeViewModel
import app.bookkeeping.daily.ExpandMode
import app.dbwork.DailyDatesQuery
import app.util.AppHelpers
import events.Analytics
import storage.BackgroundExecutor
import debug.DebugFlags
import app.ads.TaskQueues
import app.ui.binding.AppBarObserver
import app.task2.DispatchRunnable
import androidx.core.app.ActivityOptionsCompat
import app.holder.DailyViewHolder
import java.util.Calendar
import java.util.Date

class DailyFragment : Fragment(), AdDelegate, ItemClickCallback {

    /**
     * Assigned in onCreateView, and every other method reaches the views through it, so none of
     * them may run before onCreateView.
     */
    lateinit var binding: FragmentDailyBinding
    /**
     * Fragment-scoped rather than activity-scoped, and its categoryStore is the repository used by
     * refreshList, loadNextPageIfNeeded and onDestroyView.
     */
    lateinit var dailyViewModel: AdViewModel
    /**
     * Number of dates asked for in each older page and passed to DailyDatesQuery.
     */
    @JvmField
    val pageSize = 7

    /**
     * Replaced as a whole in each refreshList callback; getItem, getCount and onItemClick index
     * into it, and loadNextPageIfNeeded anchors on its last entry.
     */
    private var groups: List<Any?> = emptyList()
    /**
     * Stays true while a page request is in flight, so repeated scroll events or CheckLoadMore
     * notifications start only one request.
     */
    @JvmField
    var isLoadingMore = false

    override fun onCreateView(
        inflater:  LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        dailyViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDailyBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Each handler is kept because removeObserver in onDestroyView needs the same instance that
     * addObserver received.
     */
    private var saveItemListener: ((Any?) -> Unit)? = null
    private var deleteItemListener: ((Any?) -> Unit)? = null
    private var updateItemListener: ((Any?) -> Unit)? = null
    /**
     * Reading these lateinit fields in onDestroyView throws UninitializedPropertyAccessException
     * unless onViewCreated has already assigned them.
     */
    private lateinit var removeAdListener: (Any?) -> Unit
    private lateinit var payListener: (Any?) -> Unit
    private lateinit var categoryUpdateListener: (Any?) -> Unit
    private lateinit var categoryRemovedListener: (Any?) -> Unit
    private lateinit var checkLoadMoreListener: (Any?) -> Unit
    private lateinit var updateBackupListener: (Any?) -> Unit
    /**
     * Removes all nine bus handlers so none reaches this fragment after its view is gone, empties
     * groups, then has the repository clear its groups on its dataSource queue with an empty
     * callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Analytics.shared.removeObserver(saveItemListener)
        Analytics.shared.removeObserver(deleteItemListener)
        Analytics.shared.removeObserver(updateItemListener)
        Analytics.shared.removeObserver(removeAdListener)
        Analytics.shared.removeObserver(payListener)
        Analytics.shared.removeObserver(categoryUpdateListener)
        Analytics.shared.removeObserver(categoryRemovedListener)
        Analytics.shared.removeObserver(checkLoadMoreListener)
        Analytics.shared.removeObserver(updateBackupListener)
        // With groups empty, getCount reports 0 until the next refresh fills it again.
        groups = listOf()
        val repository = dailyViewModel.categoryStore
        // This uses the same dataSource queue that refreshList uses.
        TaskQueues.execute(repository.dataSource) {
            repository.clearGroups { }
        }
    }

    /**
     * The adapter is attached before the posted restore and reload below, so those deferred calls
     * find it in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val saveListener: (Any?) -> Unit = DailyClickListener(this, 0)
        Analytics.shared.addObserver("SaveDailyItemNotification", TaskQueues.createMainQueue(), saveListener)
        saveItemListener = saveListener

        val deleteListener: (Any?) -> Unit = DailyClickListener(this, 2)
        Analytics.shared.addObserver("DeleteDailyItemNotification", TaskQueues.createMainQueue(), deleteListener)
        deleteItemListener = deleteListener

        val updateListener: (Any?) -> Unit = DailyClickListener(this, 3)
        Analytics.shared.addObserver("UpdateDailyItemNotification", TaskQueues.createMainQueue(), updateListener)
        updateItemListener = updateListener

        // Each state emission reloads groups with isRefresh false, which leaves the swipe spinner
        // as it is.
        dailyViewModel.stateLiveData.observe(viewLifecycleOwner) {
            refreshList(false)
        }
        // A posted ad row goes into the day groups.
        dailyViewModel.stateLiveData.observe(viewLifecycleOwner, AppBarObserver(3, this))


        binding.dailyList.layoutManager = LinearLayoutManager(binding.dailyList.context)
        // Setting this fragment as the delegate makes the adapter read its rows through getItem
        // and getCount.
        val adapter = DelegatingAdView(requireContext())
        adapter.delegate = this
        // Taps open the bill's detail screen.
        adapter.clickListener = this
        binding.dailyList.adapter = adapter

        // A pull gesture runs the same reload used for the first load.
        binding.swipeRefresh.setOnRefreshListener {
            reload()
        }

        // Runs on every scroll event, including upward and zero-distance ones; the distance check
        // and isLoadingMore stop it from starting a second request.
        binding.dailyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                loadNextPageIfNeeded()
            }
        })
        // Activity-scoped, so this is the same instance that restoreExpandState and reload obtain.
        val dateRangeViewModel = ViewModelProvider(requireActivity()).get(DateRangeViewModel::class.java)
        val today = Date()
        val startDate = Date()
        // The first element of the pair from periodRange is taken as the start time in
        // milliseconds for the current period.
        startDate.time = AppHelpers.periodRange(AppHelpers.shared, today).first
        dateRangeViewModel.refresh(startDate, ExpandMode.all, false, true)

        val removeAd: (Any?) -> Unit = DailyClickListener(this, 5)
        Analytics.shared.addObserver("RemoveAdNotification", TaskQueues.createMainQueue(), removeAd)
        removeAdListener = removeAd

        // A purchase drops the ad row's state; the row leaves with the next reload.
        val pay: (Any?) -> Unit = DailyClickListener(this, 6)
        Analytics.shared.addObserver("PAYNOTIFICATION", TaskQueues.createMainQueue(), pay)
        payListener = pay

        // The changed category is put on the loaded bills, then the adapter rebuilds its rows.
        val categoryUpdate: (Any?) -> Unit = CategoryClickListener(this, adapter, 0)
        Analytics.shared.addObserver("CategoryUpdateNotification", TaskQueues.createMainQueue(), categoryUpdate)
        categoryUpdateListener = categoryUpdate

        val categoryRemoved: (Any?) -> Unit = CategoryClickListener(this, adapter, 1)
        Analytics.shared.addObserver("CategoryRemovedNotification", TaskQueues.createMainQueue(), categoryRemoved)
        categoryRemovedListener = categoryRemoved

        // Lets a bus notification run the same paging check as a scroll, for cases where no scroll
        // event comes.
        val checkLoadMore: (Any?) -> Unit = {
            loadNextPageIfNeeded()
        }
        Analytics.shared.addObserver("CheckLoadMoreNotification", TaskQueues.createMainQueue(), checkLoadMore)
        checkLoadMoreListener = checkLoadMore

        // Posting defers restoring expand/collapse state and the first load until after the
        // current layout pass, when the list and adapter are attached.
        binding.swipeRefresh.post {
            restoreExpandState()
            reload()
        }

        binding.notifyBackupContainer.setOnClickListener(DailyBackupClickListener(this, 0))

        binding.notifyBackupTipsCloseBtn.setOnClickListener(DailyBackupClickListener(this, 1))

        // Called once with null right away so the backup tip matches the current state at
        // creation, and again on each kUpdateLastBackupTimeNotification.
        val updateBackup: (Any?) -> Unit = {
            BillingUtil.showNotifyRestoreLayout(requireContext(), binding.notifyBackupContainer)
        }
        Analytics.shared.addObserver("kUpdateLastBackupTimeNotification", TaskQueues.createMainQueue(), updateBackup)
        updateBackupListener = updateBackup
        updateBackup(null)
    }


    /**
     * The holder must be non-null or the !! throws. A groupIndex or childIndex out of range, or a
     * child that is not a Bill, gives a null item and no activity starts, but the analytics event
     * has already been reported.
     */
    override fun onItemClick(baseViewHolder: DailyViewHolder?, groupIndex: Int, childIndex: Int) {
        val primaryView = baseViewHolder!!.itemView
        AppHelpers.reportEvent(primaryView.context, "UM_KEY_JUMP_ITEM_DETAIL", mapOf("source" to "home"))
        val any = groups.getOrNull(groupIndex)
        val item: Bill? = ((any as? DateItem)?.items?.getOrNull(childIndex)) as? Bill
        activity?.let {
            // The name must match the one passed to makeSceneTransitionAnimation for the
            // shared-element animation to pair the views.
            primaryView.transitionName = "shared_element_container"
            // The target is named by a string, so renaming that activity class breaks this only at
            // run time.
            val intent = Intent().setClassName(it, "com.torrenix.ui.daily.ItemDetailActivity")
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, primaryView, "shared_element_container")
            item?.let { bill ->
                intent.putExtra("item", bill)
                // Counts opens with a bill, so a stored 4 becomes 5; apply writes the value
                // asynchronously.
                CategoryStore.getMainPrefs().run {
                    val k = "edit_times"
                    this.edit().putInt(k, this.getInt(k, 0) + 1).apply()
                }
                it.startActivity(intent, options.toBundle())
            }
        }
    }

    /**
     * Paging starts when at most 10 items lie past the last visible one. With itemCount 30 and
     * lastVisible 20, the gap is 10 and a page loads; with lastVisible 19 the gap is 11 and
     * nothing happens. When no row is visible, the position is -1, so the gap is itemCount + 1.
     */
    fun loadNextPageIfNeeded() {
        val linearLayoutManager = binding.dailyList.layoutManager as LinearLayoutManager
        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

        // 检查是否需要加载更多
        val adapter = binding.dailyList.adapter
        if (adapter != null && adapter.itemCount - lastVisibleItem <= 10 && !isLoadingMore) {
            // An empty list gives no anchor date, so nothing loads until a refresh fills groups.
            // The cast fails if the last entry is not a DateItem.
            val lastDate = groups.lastOrNull() as DateItem? ?: return
            // The flag is cleared only inside the page's callback. If that callback never
            // runs, no further page is ever requested.
            isLoadingMore = true
            val message = "开始加载下一页:${lastDate.date}"
            if (DebugFlags.enabled) {
                Log.d("app", message)
            }
            val repository = dailyViewModel.categoryStore
            // Next page ends at the last moment of the day before the oldest loaded group
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = lastDate.date.time
            // Calendar is lenient by default, so day 1 minus one rolls back into the previous
            // month: an anchor of March 1 gives an end of February 28 or 29 at 23:59:59.999.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            // At most pageSize (7) dates older than the computed end time are fetched per page.
            // The query runs on the background executor and appends through the repository.
            // The merged page is shown by refreshList(true) in DailySwipeCallback, which also clears
            // isLoadingMore.
            BackgroundExecutor.execute(DailyDatesQuery(calendar.timeInMillis, pageSize, 0) { dates ->
                BudgetTask(repository, 7, DailySwipeCallback(this, 0)).invoke(dates)
            })
        }
    }

    /**
     * Reloads groups on the repository's dataSource queue. The callback replaces groups, redraws
     * every row with notifyDataSetChanged, and stops the spinner only when isRefresh is true.
     * Because the callback touches binding, it must run while the view exists.
     */
    fun refreshList(isRefresh: Boolean) {
        // Throws ClassCastException if the list's adapter is not a DelegatingAdView.
        val adapter = binding.dailyList.adapter as DelegatingAdView
        val repository = dailyViewModel.categoryStore
        TaskQueues.execute(repository.dataSource) {
            repository.reloadGroups { result ->
                groups = result as List<Any?>
                adapter.notifyDataSetChanged()
                if (isRefresh) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Replays the stored expand summary and then the stored collapse summary onto their dates
     * through the activity-scoped DateRangeViewModel. Each step is skipped when its summary or
     * date is null, and the whole call does nothing while the fragment has no activity.
     */
    fun restoreExpandState() {
        activity?.run {
            val dateRangeViewModel = ViewModelProvider(this).get(DateRangeViewModel::class.java)
            val expandData = dateRangeViewModel.expandData.value as MonthlySummary?
            expandData?.date?.run {
                dateRangeViewModel.invalidate(this, ExpandMode.expand, true)
            }
            val collapseData = dateRangeViewModel.collapseData.value as MonthlySummary?
            collapseData?.date?.run {
                dateRangeViewModel.invalidate(this, ExpandMode.collsped, true)
            }
        }
    }
    /**
     * Positions map one to one onto groups, so this is valid only for 0 until getCount().
     */
    override fun getItem(position: Int): DateItem {
        // The cast throws if groups holds anything other than a DateItem at that position.
        return groups[position] as DateItem
    }

    override fun getCount(): Int {
        return groups.size
    }

    /**
     * Loads the first page from the database, then refreshes the app bar's period, the list and
     * the ad row; the spinner stops a second later.
     */
    fun reload() {
        // run() is called directly, so the task runs synchronously on the caller's thread with the
        // activity-scoped DateRangeViewModel.
        DispatchRunnable(this, 12, ViewModelProvider(requireActivity()).get(DateRangeViewModel::class.java)).run()
    }
}
