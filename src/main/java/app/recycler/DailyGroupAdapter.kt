/*
 * Shows the daily data of a DelegatingAdView subclass as one flat RecyclerView list: for each
 * date, an optional header row with expense and income totals, then one row per item, where an
 * item is either a Bill row or a native ad row. rebuildGroups turns the delegate's dates into
 * DailyGroup entries that hold a header flag and a row count. getPositionType, getGroupIndex and
 * getChildPosition walk that list to map a flat position to a row kind, a date index and an index
 * within that date. A data observer sets needsRebuild on any change, and getItemCount rebuilds
 * lazily, so groups follows the delegate after each notify call. getItemViewType records the
 * position it was asked about so that onCreateViewHolder can pick the layout.
 */
package app.recycler

import app.ads2.AdExpandClickListener
import app.ads2.DelegatingAdView
import app.adapter.GroupAdapterIds
import app.adapter.ViewTypes
import app.bill.Bill
import app.bill.CategoryType
import app.bill.SourceItem
import app.config.RemoteConfig
import app.ads.BaseApplication
import app.group.DailyGroup
import app.holder.DailyViewHolder
import app.util.AppHelpers
import app.lambdas.MultiLambda

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.RemoteException
import android.util.Log
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.base.ui.recyleview.ListItem
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.material.textview.MaterialTextView
import com.hg.moneymanager.budgetapp.R

import java.math.BigDecimal

/**
 * Flattens the dates of the delegate into one list: per date an optional header row, then one row
 * per item. Every method that casts this to DelegatingAdView fails for any other subclass.
 */
abstract class DailyGroupAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Last position passed to getItemViewType; onCreateViewHolder reads it to choose a layout, so
     * it relies on getItemViewType being called for a position just before that position's holder
     * is created.
     */
    var currentPosition = 0
    /**
     * When set, each bound child row gets a RecyclerItemClickListener built from this adapter and
     * the holder.
     */
    var clickListener: ItemClickCallback? = null
    /**
     * Always false, so onCreateViewHolder takes the inflating branch for every type other than the
     * empty one.
     */
    val disabled = false
    /**
     * Set by the data observer after any notify call and cleared by rebuildGroups; while it is
     * true, groups may not match the delegate.
     */
    var needsRebuild = false
    /**
     * One entry per date of the delegate, in the delegate's order; all position lookups below walk
     * this list from the start, so each lookup is linear in the number of dates.
     */
    val groups = ArrayList<DailyGroup>()

    /**
     * Registering in init means every notify call, full or ranged, marks the groups stale; none of
     * the callbacks uses its range arguments.
     */
    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                needsRebuild = true
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                needsRebuild = true
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                needsRebuild = true
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                needsRebuild = true
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                needsRebuild = true
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                needsRebuild = true
            }
        })
    }

    /**
     * Rebuilds first when stale, then sums the row counts of all groups. Example: groups (header,
     * 2 items) and (no header, 1 item) give 3 + 1 = 4 rows.
     */
    override fun getItemCount(): Int {
        if (needsRebuild) rebuildGroups()
        val subList = groups.subList(0, groups.size)
        var itemCount = 0
        itemCount += subList.indices.sumOf { getGroupRowCount(it) }
        // With no rows at all, one row shows the empty view.
        return if (itemCount > 0) {
            itemCount
        } else {
            // For this single row, getPositionType(0) finds no group and returns TYPE_EMPTY, which
            // onCreateViewHolder maps to the empty view.
            1
        }
    }

    /**
     * A child row resolves to the subclass's layoutId for a Bill and to contentId for any other
     * ListItem, and getLayoutRes maps those two ids back to layouts; positions past the last group
     * give TYPE_EMPTY.
     */
    override fun getItemViewType(i: Int): Int {
        currentPosition = i
        val groupIndex = getGroupIndex(i)
        val positionType = getPositionType(i)
        return if (positionType == TYPE_HEADER) {
            TYPE_HEADER
        } else if (positionType == TYPE_FOOTER) {
            TYPE_FOOTER
        } else if (positionType == TYPE_CHILD) {
            val childPosition = getChildPosition(groupIndex, i)
            // The only concrete subclass supplies the data and the child view types
            val adapter = this as DelegatingAdView
            val list = adapter.delegate.getItem(groupIndex).items
            val listItem = list[childPosition] as ListItem
            if (listItem is Bill) {
                adapter.layoutId
            } else {
                adapter.contentId
            }
        } else if (positionType == TYPE_EMPTY) {
            TYPE_EMPTY
        } else {
            0
        }
    }

    /**
     * Builds eagerly on attach, so the first getItemCount works from current data even before any
     * notify call.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rebuildGroups()
    }

    /**
     * Binding dispatches on the row kind; empty rows get no binding, and header and child rows
     * read their date from the delegate through the group index computed here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val positionType = getPositionType(i)
        val groupIndex = getGroupIndex(i)
        if (positionType == TYPE_HEADER) {
            val headerViewHolder = viewHolder as DailyViewHolder
            val dateItem = (this as DelegatingAdView).delegate.getItem(groupIndex)
            val view = headerViewHolder.itemView
            if (view != null) {
                // The header shows the date in the device's medium date format, followed by totals
                // per category type.
                val dateStr = DateFormat.getMediumDateFormat(view.context)
                    .format(dateItem.date)
                val dateText = view.findViewById<MaterialTextView>(R.id.daily_group_head_date)!!
                dateText.text = dateStr
                // Only Bill items count toward the totals, and each Bill's category is asserted
                // non-null, so a Bill without a category throws here. Example: expenses of 12.5
                // and 7.5 and one income of 100 give totals of 20 and 100.
                var totalExpanses = BigDecimal.ZERO
                val items = dateItem.items
                val foldItems1 = items.filterIsInstance<Bill>()
                val list1 = foldItems1.filter { it.category!!.type === CategoryType.EXPENSES }
                for (expanseItem in list1)
                    totalExpanses =
                        totalExpanses.add(BigDecimal(expanseItem.amount))
                var totalIncome = BigDecimal.ZERO
                val item = items.filterIsInstance<Bill>()
                val list2 = item.filter { it.category!!.type === CategoryType.INCOME }
                for (incomeItem in list2)
                    totalIncome = totalIncome.add(BigDecimal(incomeItem.amount))

                val expenseTextView =
                    view.findViewById<MaterialTextView>(R.id.daily_group_head_expense)!!
                expenseTextView.text =
                    view.resources.getString(R.string.expense_colon) + AppHelpers.formatCurrencyDefault(
                        totalExpanses, false, 14
                    )
                val incomeTextView =
                    view.findViewById<MaterialTextView>(R.id.daily_group_head_income)!!
                incomeTextView.text =
                    view.resources.getString(R.string.income_colon) + AppHelpers.formatCurrencyDefault(
                        totalIncome, false, 14
                    )
                // The comparison uses BigDecimal.equals, which also checks scale; a total equal to
                // zero hides its line, so a date with only expenses shows just the expense line.
                if (totalIncome == BigDecimal.ZERO) incomeTextView.visibility =
                    View.GONE else incomeTextView.visibility = View.VISIBLE

                if (totalExpanses == BigDecimal.ZERO) expenseTextView.visibility =
                    View.GONE else expenseTextView.visibility = View.VISIBLE
            }
        } else if (positionType == TYPE_FOOTER) {
            val footerViewHolder = viewHolder as DailyViewHolder
        } else if (positionType == TYPE_CHILD) {
            // Example with groups (header, 2) and (no header, 1): flat position 2 is child 1 of
            // date 0, and position 3 is child 0 of date 1.
            val childPosition = getChildPosition(groupIndex, i)
            // The listener is set only while clickListener is non-null; otherwise the view's
            // current listener is left as it is.
            if (clickListener != null) {
                viewHolder.itemView.setOnClickListener(
                    RecyclerItemClickListener(this, viewHolder)
                )
            }
            val childViewHolder = viewHolder as DailyViewHolder
            val adapter = this as DelegatingAdView
            val list = adapter.delegate.getItem(groupIndex).items
            val listItem = list[childPosition] as ListItem
            // Bill rows are inflated from item_daily_detail by getLayoutRes, so every id looked up
            // here must exist in that layout, or the !! assertion throws.
            if (listItem is Bill) {
                val item = listItem
                val view = childViewHolder.itemView
                val iconImageView: AppCompatImageView =
                    view.findViewById<AppCompatImageView>(R.id.daily_detail_category_icon)!!
                val remarkTextView: MaterialTextView =
                    view.findViewById<MaterialTextView>(R.id.daily_detail_remark)!!
                val amountTextView: TextView =
                    view.findViewById<MaterialTextView>(R.id.daily_detail_amount)!!
                val divider: View = view.findViewById<View>(R.id.daily_detail_line)!!
                val categoryTextView: TextView =
                    view.findViewById<MaterialTextView>(R.id.daily_detail_category_name)!!
                AppHelpers.loadCategoryIcon(iconImageView, item.category!!, true, true)
                // An empty remark hides the line instead of leaving blank space.
                if (item.remark.length > 0) {
                    remarkTextView.text = item.remark
                    remarkTextView.visibility = View.VISIBLE
                } else remarkTextView.visibility = View.GONE

                amountTextView.text =
                    AppHelpers.formatCurrencyDefault(
                        BigDecimal(item.amount), false, 14
                    )
                categoryTextView.text = item.category!!.getTitle()
                // The divider separates rows within a date, so the first child of each date, which
                // sits directly under its header, has none.
                if (childPosition == 0) divider.visibility = View.GONE else divider.visibility =
                    View.VISIBLE
                // The amount color comes from theme attributes: income uses its own attribute and
                // every other category type uses the expense one, and a missing attribute yields
                // transparent.
                when (item.category!!.type) {
                    CategoryType.INCOME -> {
                        val ta: TypedArray = view.context.theme.obtainStyledAttributes(
                            arrayOf(
                                R.attr.daily_item_amount_income_text_color
                            ).toIntArray()
                        )
                        amountTextView.setTextColor(ta.getColor(0, Color.TRANSPARENT))
                    }

                    else -> {
                        val ta: TypedArray = view.context.theme.obtainStyledAttributes(
                            arrayOf(
                                R.attr.daily_item_amount_expense_text_color
                            ).toIntArray()
                        )
                        amountTextView.setTextColor(ta.getColor(0, Color.TRANSPARENT))
                    }
                }
            } else if (listItem is SourceItem) {
                val view = childViewHolder.itemView
                val templateView: TemplateView = view.findViewById<TemplateView>(R.id.item_ad_view)!!
                val mediaView = templateView.findViewById<MediaView>(R.id.media_view)!!
                val expandBtn: Button = view.findViewById<Button>(R.id.expand_ad_expand_btn)!!
                // The expanded flag is stored on the item, not the view, so a recycled holder
                // shows the state of the item it is bound to: media and an expand-less icon when
                // expanded, otherwise hidden media and an expand-more icon.
                if (listItem.expanded) {
                    mediaView.visibility = View.VISIBLE
                    expandBtn.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            expandBtn.context,
                            R.drawable.ic_expand_less_24
                        ), null
                    )
                } else {
                    mediaView.visibility = View.GONE
                    expandBtn.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            expandBtn.context,
                            R.drawable.ic_expand_more_24
                        ), null
                    )
                }
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
                // The ad object is asserted non-null, so a SourceItem without an ad throws here.
                val nativeAd = listItem.source!!
                val drawable: ColorDrawable? =
                    ContextCompat.getDrawable(
                        templateView.context,
                        R.color.ad_bg
                    ) as ColorDrawable?

                val ta: TypedArray =
                    view.context.theme.obtainStyledAttributes(arrayOf(R.attr.gnt_action_btn_tint).toIntArray())
                val buttonTint = ta.getColor(0, Color.TRANSPARENT)
                val ta1: TypedArray =
                    view.context.theme.obtainStyledAttributes(arrayOf(R.attr.colorOnSurface).toIntArray())
                val textColor = ta1.getColor(0, Color.TRANSPARENT)
                val categoryNameColor: Int = ContextCompat.getColor(
                    view.context,
                    R.color.daily_item_category_name_text
                )
                val primaryTextColor = ContextCompat.getColor(
                    view.context,
                    R.color.default_secondary_text_color
                )
                // Template colors mix theme attributes and color resources; the theme-based ones
                // fall back to transparent when the attribute is unset.
                val style = NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(drawable)
                    .withPrimaryTextTypefaceColor(textColor)
                    .withSecondaryTextTypefaceColor(categoryNameColor)
                    .withTertiaryTextTypefaceColor(primaryTextColor)
                    .withCallToActionBackgroundColor(ColorDrawable(buttonTint))
                    .build()
                templateView.setStyles(style)
                templateView.setNativeAd(nativeAd)
                // A RemoteException from the media query is logged and treated as no video.
                val vid = try {
                    nativeAd.mediaContent.hasVideoContent()
                } catch (e: RemoteException) {
                    Log.w("app", "", e)
                    false
                }
                // The extra "more" click listener is offered only for video ads, and only when the
                // flag reads 1.
                if (vid) {
                    // Remote value wins over the bundled default when it can be read
                    var stringOne: Any? = BaseApplication.registry["home_ad_can_show_more"]
                    try {
                        stringOne = RemoteConfig.getInstance().getValue("home_ad_can_show_more")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // The value must be a Long, whichever source supplied it; anything else fails
                    // the cast.
                    if ((stringOne as Long).toInt() == 1) {
                        templateView.setOnMoreClickListener(MultiLambda(nativeAd, templateView, adapter, 16))
                    }
                }
                // The expand button toggles through AdExpandClickListener, which receives the
                // media view, the item and the button.
                var mAdClickListener: View.OnClickListener =
                    AdExpandClickListener(mediaView, listItem, expandBtn)
                expandBtn.setOnClickListener(mAdClickListener)
            }
        }
    }

    /**
     * The view type decides only the empty case; every other layout comes from getLayoutRes using
     * currentPosition, so the type and the recorded position must belong to the same row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (i == TYPE_EMPTY) {
            return DailyViewHolder(
                LayoutInflater.from(context).inflate(
                    GroupAdapterIds.group_adapter_default_empty_view,
                    viewGroup,
                    false
                )
            )
        } else {
            if (!disabled) {
                return DailyViewHolder(
                    LayoutInflater.from(context).inflate(
                        getLayoutRes(currentPosition, i),
                        viewGroup, false
                    )
                )
            } else {
                // Never reached: disabled is always false
                LayoutInflater.from(context).inflate(
                    getLayoutRes(currentPosition, i), viewGroup, false
                )
                throw NullPointerException()
            }
        }
    }

    /**
     * In a staggered grid, headers span all columns so each date's header sits on its own line;
     * other layout managers are left untouched.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val position = viewHolder.layoutPosition
            if (getPositionType(position) == TYPE_HEADER || getPositionType(position) == TYPE_FOOTER) {
                val layoutParams =
                    viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * Rows for one date are one header if the date has any Bill, plus one per item; an index
     * outside the list counts as zero rows.
     */
    fun getGroupRowCount(index: Int): Int {
        var groupRowCount = 0
        if (index >= 0 && index < groups.size) {
            val group = groups[index]
            if (group.hasHeader) groupRowCount += 1
            groupRowCount += group.count
            return groupRowCount
        }
        return 0
    }

    /**
     * Counts rows through the end of the given group, then subtracts backwards from that end. With
     * groups (header, 2) and (no header, 1): position 2 in group 0 gives 3 rows, so 2 - (3 - 2) =
     * 1; position 3 in group 1 gives 4 rows, so 1 - (4 - 3) = 0; header position 0 gives 2 - 3,
     * returned as -1.
     */
    fun getChildPosition(groupPosition: Int, flatPosition: Int): Int {
        var currentGroupPosition = 0
        if (groupPosition >= 0 && groupPosition < groups.size) {
            val subList = groups.subList(0, groupPosition + 1)
            subList.indices.forEach { currentGroupPosition += getGroupRowCount(it) }
            val group = groups[groupPosition]
            val childPosition = group.count - (currentGroupPosition - flatPosition)
            return if (childPosition >= 0) {
                childPosition
            } else {
                -1
            }
        }
        return -1
    }

    /**
     * Returns the first group whose cumulative row end lies past the position. With the same
     * groups, positions 0 to 2 give 0, position 3 gives 1, and position 4 or more gives -1.
     */
    fun getGroupIndex(listPosition: Int): Int {
        var currentGroupPosition = 0
        groups.indices.forEach {
            val groupRowCount = currentGroupPosition + getGroupRowCount(it)
            currentGroupPosition = groupRowCount
            if (listPosition < groupRowCount) {
                return it
            }
        }
        return -1
    }

    /**
     * Header rows inflate the daily header layout, child rows pick between the transaction layout
     * and the expandable ad layout by view type, and anything else gives 0.
     */
    fun getLayoutRes(position: Int, viewType: Int): Int {
        val positionType = getPositionType(position)
        return if (positionType == TYPE_HEADER) {
            R.layout.view_daily_header
        } else if (positionType == TYPE_FOOTER) {
            0
        } else if (positionType == TYPE_CHILD) {
            val adapter = this as DelegatingAdView
            if (viewType == adapter.layoutId) {
                R.layout.item_daily_detail
            } else if (viewType == adapter.contentId) {
                R.layout.item_ad_layout_expandable
            } else 0
        } else {
            0
        }
    }

    /**
     * Walks the groups with a running row end: a group's header takes the first slot and its items
     * the following ones. With groups (header, 2) and (no header, 1), position 0 is a header, 1 to
     * 3 are children and 4 is empty, as is position 0 when there are no groups.
     */
    fun getPositionType(listPosition: Int): Int {
        var currentGroupPosition = 0
        groups.indices.forEach {
            val group = groups[it]
            if (group.hasHeader) {
                val groupHeaderIndex = currentGroupPosition + 1
                currentGroupPosition = groupHeaderIndex
                if (listPosition < groupHeaderIndex) {
                    return TYPE_HEADER
                }
            }
            currentGroupPosition += group.count
            if (listPosition < currentGroupPosition) {
                return TYPE_CHILD
            }
        }
        return TYPE_EMPTY
    }

    /**
     * The header flag is true only when the date holds at least one Bill, while the count covers
     * every item, ads included, so a date with only ads gets rows but no header.
     */
    fun rebuildGroups() {
        groups.clear()
        val adapter = this as DelegatingAdView
        for (i in 0 until adapter.delegate.getCount()) {
            val list = adapter.delegate.getItem(i).items
            val list2 = list.filterIsInstance<Bill>()
            val hasTransactions = list2.isNotEmpty()
            val list1 = adapter.delegate.getItem(i).items.size
            val count = list1
            val group = DailyGroup(hasTransactions, count)
            groups.add(group)
        }
        // Cleared here so that getItemCount skips rebuilding until the next notify call.
        needsRebuild = false
    }

    /**
     * Row kinds returned by getPositionType and used as view types for header and empty rows;
     * child rows use the subclass's layoutId and contentId instead.
     */
    companion object {
        val TYPE_EMPTY = ViewTypes.type_empty
        val TYPE_HEADER = ViewTypes.type_header
        val TYPE_FOOTER = ViewTypes.type_footer
        val TYPE_CHILD = ViewTypes.type_child
    }
}
