package com.torrenix.dy.search4vip

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.TaskQueues
import app.ads2.AdDelegate
import app.ads2.DelegatingAdView
import app.bill.Bill
import app.bill.DateItem
import app.holder.DailyViewHolder
import app.recycler.ItemClickCallback
import app.search.daily.DailySortComparator
import app.search.daily.SearchResultAction
import app.splash.ThemedActivity
import com.google.android.material.appbar.MaterialToolbar
import com.hg.moneymanager.budgetapp.R
import events.Analytics
import search.DailyItemSearch
import storage.BackgroundExecutor
import utils.ActivityUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The search screen of the "search4vip" module, opened by the action
 * com.torrenix.intent.action.search: the bills whose remark or amount holds the typed text, or
 * whose category's title does, by day and newest first; a tap opens the bill's detail. For VIP
 * users only: an unpaid user is sent to the subscription screen.
 */
class SearchActivity : ThemedActivity(), AdDelegate, ItemClickCallback {

    /** The text the shown results are for. */
    var query = ""

    val groups = ArrayList<DateItem>()

    lateinit var adapter: DelegatingAdView

    private val updateListener = SearchResultAction(this, 0)
    private val deleteListener = SearchResultAction(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-VIP user leaves before any layout is set; the return keeps the rest of onCreate
        // from running.
        if (!ActivityUtils.isVip(this)) {
            val intent = Intent("android.intent.action.subscribe.introduce")
            intent.setPackage(packageName)
            // The subscription products offered to the user.
            intent.putStringArrayListExtra("productId", arrayListOf("2008", "2009", "2010"))
            intent.putExtra("productType", "subs")
            intent.putExtra("source", "search")
            startActivity(intent)
            finish()
            return
        }
        setContentView(R.layout.activity_search)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        val list = findViewById<RecyclerView>(R.id.search_list)!!
        list.layoutManager = LinearLayoutManager(this)
        adapter = DelegatingAdView(this)
        adapter.delegate = this
        adapter.clickListener = this
        list.adapter = adapter
        // Every change of the text starts a new search; showResults drops the answers to older
        // text.
        findViewById<EditText>(R.id.search_input)!!.doAfterTextChanged { search(it.toString()) }

        // An edited or deleted bill searches again, so the results follow it.
        Analytics.shared.addObserver("UpdateDailyItemNotification", TaskQueues.createMainQueue(), updateListener)
        Analytics.shared.addObserver("DeleteDailyItemNotification", TaskQueues.createMainQueue(), deleteListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver calls in onCreate.
        Analytics.shared.removeObserver(updateListener)
        Analytics.shared.removeObserver(deleteListener)
    }

    fun search(text: String) {
        // Set before the search starts, so showResults can tell the newest answer from older ones.
        query = text
        // The search runs off the main thread; its answer returns to the main queue, where groups
        // and the adapter are touched.
        BackgroundExecutor.execute(DailyItemSearch(text) { key: String, items: List<Bill> ->
            TaskQueues.execute(TaskQueues.createMainQueue(), Runnable { showResults(key, items) })
        })
    }

    /**
     * Shows the bills found for key, unless the text has changed since: one group a day, the
     * newest day and bill first.
     */
    private fun showResults(key: String, items: List<Bill>) {
        // An answer for older text is dropped: if "a" is answered after "ab" was typed, the "ab"
        // results stay.
        if (key != query) return
        // Bills are keyed by calendar day in the default time zone, so two bills on the same day
        // share one group.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd")
        val days = LinkedHashMap<String, DateItem>()
        for (item in items) {
            val day = days.getOrPut(dayFormat.format(Date(item.timeInMillis))) {
                DateItem().also { it.date = Date(item.timeInMillis) }
            }
            day.items.add(item)
            // Sorted after every add, so a day's bills stay in order whatever order the search
            // returns.
            day.items.sortWith(DailySortComparator(1))
        }
        groups.clear()
        groups.addAll(days.values)
        // The map keeps first-seen order; this sort sets the final order of the days.
        groups.sortWith(DailySortComparator(0))
        adapter.notifyDataSetChanged()
    }

    override fun getCount(): Int = groups.size

    override fun getItem(position: Int): DateItem = groups[position]

    override fun onItemClick(viewHolder: DailyViewHolder?, groupPosition: Int, childPosition: Int) {
        // The groups hold only the bills added in showResults.
        val item = groups[groupPosition].items[childPosition] as Bill
        startActivity(Intent().setClassName(this, "com.torrenix.ui.daily.ItemDetailActivity").putExtra("item", item))
    }
}
