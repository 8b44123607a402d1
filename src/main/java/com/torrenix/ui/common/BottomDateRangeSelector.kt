/*
 * Builds a bottom sheet for picking a date range: the outer sheet puts a tab row over a ViewPager2
 * filled by DateRangePagerAdapter, and the nested fragments provide the page contents.
 * DateRangeViewFragment shows a four-column grid of year or month items passed in its arguments
 * and reports the chosen item's range through its dateRangeListener. YearPagerFragment sets up a
 * pager whose size comes from the years since startYear. CustomDateRangeFragment shows start and
 * end dates on buttons plus a confirm button. Every fragment assigns its lateinit binding in
 * onCreateView and reads it in onViewCreated, so that order must hold.
 */
package com.torrenix.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.base.ui.recyleview.ItemActionListener
import com.base.ui.recyleview.ListAdapter
import com.base.ui.recyleview.ListItem
import com.base.ui.recyleview.RecyclerItemViewHolder
import com.base.ui.recyleview.ViewHolderFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.hg.moneymanager.budgetapp.R
import app.task2.HandlerHolder
import app.listeners.ClickActionListener
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 底部时间范围选择器
 */
class BottomDateRangeSelector : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView with the tab layout as firstView and the pager as secondView;
     * reading it before then throws because it is lateinit.
     */
    lateinit var binding: HandlerHolder

    var dateRangeListener: ((Any?) -> Any?)? = null


    /**
     * 年份或月份的选择列表
     */
    class DateRangeViewFragment : Fragment(), ItemActionListener {
        /**
         * Holds the grid as firstView and the title text as secondView; it is assigned only when
         * both views are found in onCreateView.
         */
        lateinit var binding: HandlerHolder

        /**
         * Receives the range of a chosen item from onItemLongClick; while null, selections are
         * dropped silently.
         */
        var dateRangeListener: ((Any?) -> Any?)? = null

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            val inflatedView = inflater.inflate(R.layout.fragment_bottom_year, container, false)
            // 缺少控件时用于报错的id
            var missingId = R.id.bottom_date_range_page_recycleView
            val listView = ViewBindings.findChildViewById<RecyclerView>(
                inflatedView, R.id.bottom_date_range_page_recycleView
            )
            // Each lookup first moves missingId to the id it is about to check, so the exception
            // below names the first absent view; finding both returns early and skips the throw.
            if (listView != null) {
                missingId = R.id.bottom_date_range_page_title
                val timeTitle = ViewBindings.findChildViewById<MaterialTextView>(
                    inflatedView, R.id.bottom_date_range_page_title
                )
                if (timeTitle != null) {
                    binding = HandlerHolder(inflatedView as ConstraintLayout, listView, timeTitle, 21, 0)
                    return binding.root
                }
            }
            // Reached only when a required child is missing; getResourceName turns the numeric id
            // into its resource name for the message.
            val resourceName = inflatedView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val args = arguments
            // Without arguments nothing is bound and the grid stays empty.
            if (args != null) {
                // The "data" entry must be a serializable list; the element type is not checked by
                // this cast, so wrong elements only fail later when they are bound or read.
                val list = args.getSerializable("data") as List<DateRangeItem>
                val listView = binding.firstView as RecyclerView
                listView.layoutManager = GridLayoutManager(requireContext(), 4)
                val viewHolderFactory = ViewHolderFactory(1).apply {
                    register(YearViewHolder::class.java, 1)
                    register(MonthViewHolder::class.java, 2)
                }
                val listAdapter = object : ListAdapter(this) {}
                with(listAdapter) {
                    // The adapter's items are replaced rather than appended, so the grid shows
                    // exactly the passed list.
                    items.clear()
                    items.addAll(list)
                    this.viewHolderFactory = viewHolderFactory
                }
                listView.adapter = listAdapter

                // first() throws NoSuchElementException on an empty list, so at least one item is
                // required; a list starting with an AlternateDateRangeItem gets a year heading
                // taken from its first range start, and any other list hides the title.
                when (list.first()) {
                    is AlternateDateRangeItem -> {
                        val item = list.first() as DateRangeItem
                        val date = item.range.first as Date
                        val formattedDate = SimpleDateFormat("yyyy").format(date)
                        (binding.secondView as MaterialTextView).text = formattedDate
                    }
                    else -> {
                        (binding.secondView as MaterialTextView).visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Plain clicks do nothing here; the view holders' handleItemClick forwards to
         * onItemLongClick instead.
         */
        override fun onItemClick(item: ListItem?) {
        }

        override fun onItemLongClick(item: ListItem?) {
            // The cast fails for null or for items that are not DateRangeItem; the range is passed
            // on untyped, so the listener must know its shape.
            val range = (item as DateRangeItem).range
            dateRangeListener?.invoke(range)
        }

        /*年份view*/
        class YearViewHolder(parent: ViewGroup) :
            RecyclerItemViewHolder<DateRangeItem>(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bottom_year, parent, false)
            ) {
            lateinit var textView: MaterialTextView

            init {
                // The !! throws if item_bottom_year lacks bottom_date_range_value; both holders
                // inflate the same layout and differ only in item type and date pattern.
                textView = itemView.findViewById<MaterialTextView>(R.id.bottom_date_range_value)!!
                itemView.isClickable = true
                itemView.setOnClickListener(ClickActionListener(6, this))
            }

            companion object {
                @JvmStatic
                fun handleItemClick(holder: YearViewHolder, view: View) {
                    // Passes the bound model to onItemLongClick of the holder's clickListener;
                    // with no listener set, the tap has no effect.
                    holder.clickListener?.onItemLongClick(holder.mModel)
                }
            }

            override fun setupData(model: DateRangeItem) {
                // range.first must be a Date or the cast throws; only the start of the range is
                // shown, as a four-digit year in the default locale.
                val date = model.range.first as Date
                val formattedDate =
                    SimpleDateFormat("yyyy").format(date)
                textView.text = formattedDate
            }
        }

        /*月份view*/
        class MonthViewHolder(parent: ViewGroup) :
            RecyclerItemViewHolder<AlternateDateRangeItem>(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bottom_year, parent, false)
            ) {
            lateinit var textView: MaterialTextView

            init {
                textView = itemView.findViewById<MaterialTextView>(R.id.bottom_date_range_value)!!
                itemView.isClickable = true
                itemView.setOnClickListener(ClickActionListener(5, this))
            }

            companion object {
                @JvmStatic
                fun handleItemClick(holder: MonthViewHolder, view: View) {
                    // Same routing as the year holder: the bound month item reaches
                    // onItemLongClick, not onItemClick.
                    holder.clickListener?.onItemLongClick(holder.mModel)
                }
            }

            override fun setupData(model: AlternateDateRangeItem) {
                val date = model.range.first as Date
                val formattedDate =
                    SimpleDateFormat("MMM").format(date)
                textView.text = formattedDate
            }
        }
    }


    /**
     * 按年选择
     */
    class YearPagerFragment : Fragment() {
        /**
         * Wraps the ViewPager2 that onCreateView inflates as the root view.
         */
        lateinit var binding: RootBinding

        var dateRangeListener: ((Any?) -> Any?)? = null

        // 列表的起始年份
        val startYear: Int = 2011

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val inflatedView: View? = inflater.inflate(R.layout.fragment_bottom_month, container, false)
            if (inflatedView == null) {
                throw NullPointerException("rootView")
            }
            // The layout's root must itself be a ViewPager2, or this cast throws.
            val viewPager = inflatedView as ViewPager2
            binding = RootBinding(8, viewPager)
            return viewPager
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val viewPager = binding.root as ViewPager2
            // 页数至少为10
            val count = (Calendar.getInstance().get(Calendar.YEAR) - startYear + 3).coerceAtLeast(10)
            // The page count reaches the adapter wrapped in a Ref.IntRef.
            viewPager.adapter = DateRangeYearPagerAdapter(this, Ref.IntRef().also { it.element = count })

            val startPosition = Calendar.getInstance().get(Calendar.YEAR) - startYear
            // Because count is at least startPosition + 3, the guard only skips when the current
            // year is before startYear, and then the pager stays on its first page.
            if (startPosition < count && startPosition >= 0) {
                // Passing false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(startPosition, false)
            }
        }
    }

    class CustomDateRangeFragment : Fragment() {
        lateinit var binding: MultiViewBinding

        var dateRangeListener: ((Any?) -> Any?)? = null

        @JvmField
        var startDate: Date = Date()
        @JvmField
        var endDate: Date = Date()

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val inflatedView = inflater.inflate(R.layout.fragment_bottom_daterange_custom, container, false)
            // 缺少控件时用于报错的id
            var missingId = R.id.custom_date_range_confirm_btn
            val confirmBtn = ViewBindings.findChildViewById<MaterialButton>(inflatedView, R.id.custom_date_range_confirm_btn)
            if (confirmBtn != null) {
                missingId = R.id.end_title
                val endTitle = ViewBindings.findChildViewById<MaterialTextView>(inflatedView, R.id.end_title)
                if (endTitle != null) {
                    missingId = R.id.end_value
                    val endValue = ViewBindings.findChildViewById<MaterialButton>(inflatedView, R.id.end_value)
                    if (endValue != null) {
                        missingId = R.id.start_title
                        val startTitle = ViewBindings.findChildViewById<MaterialTextView>(inflatedView, R.id.start_title)
                        if (startTitle != null) {
                            missingId = R.id.start_value
                            val startValue = ViewBindings.findChildViewById<MaterialButton>(inflatedView, R.id.start_value)
                            // Views are checked in the order confirm button, end title, end value,
                            // start title, start value, and missingId names the first one not
                            // found.
                            if (startValue != null) {
                                binding = MultiViewBinding(
                                    inflatedView as ConstraintLayout,
                                    confirmBtn,
                                    endTitle,
                                    endValue,
                                    startTitle,
                                    startValue,
                                    3
                                )
                                return binding.root as ConstraintLayout
                            }
                        }
                    }
                }
            }
            val resourceName = inflatedView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // One formatter with a four-digit year, two-digit month and two-digit day joined by
            // hyphens sets both button labels and is handed to both date button listeners.
            val sdf = SimpleDateFormat("yyyy-MM-dd")

            (binding.fifthView as MaterialButton).text = sdf.format(startDate)
            (binding.thirdView as MaterialButton).text = sdf.format(endDate)

            (binding.fifthView as MaterialButton).setOnClickListener(DateRangeButtonClickListener(this, sdf, 0))
            (binding.thirdView as MaterialButton).setOnClickListener(DateRangeButtonClickListener(this, sdf, 1))
            (binding.firstView as MaterialButton).setOnClickListener(ClickActionListener(4, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = inflater.inflate(R.layout.fragment_bottom_date_range, container, false)
        // 缺少控件时用于报错的id
        var missingId = R.id.bottom_date_range_tab
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(inflatedView, R.id.bottom_date_range_tab)
        if (tabLayout != null) {
            missingId = R.id.bottom_date_range_viewpager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(inflatedView, R.id.bottom_date_range_viewpager)
            // The tab layout is checked before the pager, so a missing tab layout is reported even
            // when the pager is also absent.
            if (viewPager != null) {
                binding =
                    HandlerHolder(
                        inflatedView as ConstraintLayout,
                        tabLayout,
                        viewPager,
                        20,
                        0
                    )
                return binding.root
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = binding.firstView as TabLayout
        val viewPager = binding.secondView as ViewPager2
        /*不滑动viewpage*/
        viewPager.isUserInputEnabled = false
        // The adapter must be in place before attach(), because TabLayoutMediator throws when the
        // ViewPager2 has no adapter; with swiping disabled above, only tab selection or code
        // changes the page.
        viewPager.adapter = DateRangePagerAdapter(this)
        val tabConfigurationHandler =
            TabConfigurationHandler(
                5,
                this
            )
        // The mediator keeps the tab row and the pager in step and calls tabConfigurationHandler
        // to set up each tab.
        TabLayoutMediator(
            tabLayout,
            viewPager, tabConfigurationHandler
        ).attach()
    }
}
