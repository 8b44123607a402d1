package app.callbacks

import android.util.Log
import app.ads.BaseApplication
import app.bill.Category
import app.bill.CategoryType
import app.chart.CategorySummary
import app.chart.ChartAxisFormatter
import app.chart.PieChartDataBinder
import app.chart.PieChartDataSet
import app.ui2.SortComparator
import app.util.AppHelpers
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.color.MaterialColors
import com.hg.moneymanager.budgetapp.R
import com.torrenix.ui.setting.SettingsActivity
import debug.DebugFlags
import events.Analytics
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 * This copy has kinds 7, 8 (the chart's pie), 10 (leaving the settings screen), 11, 12 and the
 * default.
 */
class LambdaHandler(val kind: Int, val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            7 -> {
                // The lookup gives no date when there is no bill yet.
                @Suppress("UNCHECKED_CAST")
                (this.target as Continuation<Date?>).resume(obj as Date?)
                return Unit
            }
            8 -> {
                val chart = obj as PieChart
                val boardData = this.target as PieChartDataSet
                @Suppress("UNCHECKED_CAST")
                val list = boardData.summary as List<CategorySummary>
                val map = list.map { PieEntry(it.total.toFloat(), it.category.getTitle(), it.category) }
                var newEntries: List<PieEntry> = map
                val categoryType = boardData.categoryType
                // Merging only starts above twenty slices; a list of exactly twenty is drawn
                // unmerged.
                if (map.size > 20) {
                    // Keeps the first ten summaries and merges the rest into one "other" slice.
                    val list1 = list.sortedWith(SortComparator(9)).take(10)
                    val category = when (categoryType) {
                        CategoryType.EXPENSES -> {
                            Category().also {
                                it.type = CategoryType.EXPENSES
                                it.specName = BaseApplication.instance.resources.getString(R.string.other)
                                // Negative ids mark synthetic categories so they cannot collide
                                // with stored ones: -2 and -1 for the "other" slice, -3 and -4 for
                                // the empty-chart placeholder.
                                it.id = -2
                            }
                        }
                        CategoryType.INCOME -> {
                            Category().also {
                                it.type = CategoryType.INCOME
                                it.specName = BaseApplication.instance.resources.getString(R.string.other)
                                it.id = -1
                            }
                        }
                    }
                    val other = CategorySummary(category, 0, BigDecimal.ZERO, 0.0)
                    // Membership is tested against the ten kept summaries, so any summary equal to
                    // a kept one is excluded from "other" as well, even if it fell outside the top
                    // ten.
                    val filter = list.filter { !list1.contains(it) }
                    var other1 = other
                    for (categorySummary in filter) {
                        val summaryCount = categorySummary.count + other1.count
                        // The "other" summary is rebuilt per step with summed count, total and
                        // percent, so the merged slice keeps the combined share of every dropped
                        // category.
                        other1 = CategorySummary(other1.category, summaryCount, other1.total.add(categorySummary.total), other1.percent + categorySummary.percent)
                    }
                    val list2 = list1 + (listOf(other1))
                    newEntries = list2.map { PieEntry(it.total.toFloat(), it.category.getTitle(), it.category) }
                }
                // With no summaries the chart would draw nothing, so a single placeholder slice
                // carrying the total category is shown instead.
                if (newEntries.isEmpty()) {
                    // This label is the income string for both category types; only the attached
                    // category differs.
                    val string = chart.context.getString(R.string.income_total)
                    val totalCategory = when (categoryType) {
                        CategoryType.EXPENSES -> {
                            Category().also {
                                it.type = CategoryType.EXPENSES
                                it.specName = BaseApplication.instance.resources.getString(R.string.expense_total)
                                it.id = -3
                            }
                        }
                        CategoryType.INCOME -> {
                            Category().also {
                                it.type = CategoryType.INCOME
                                it.specName = BaseApplication.instance.resources.getString(R.string.income_total)
                                it.id = -4
                            }
                        }
                    }
                    val pieEntry = PieEntry(1.0f, string, totalCategory)
                    newEntries = listOf(pieEntry)
                }
                val string2 = when (categoryType) {
                    CategoryType.EXPENSES -> {
                        chart.resources.getString(R.string.expense_category)
                    }
                    CategoryType.INCOME -> {
                        chart.resources.getString(R.string.income_category)
                    }
                }
                val pieDataSet = PieDataSet(newEntries, string2)
                val arrayList = ArrayList<Int>()
                for (entry in newEntries) {
                    val entryCategory = entry.data as Category
                    arrayList.add(entryCategory.getIconColor())
                }
                // Colours come from each entry's category, so every entry's data must be a
                // Category; the grey fallback only applies if the list is empty.
                pieDataSet.setColors(if (arrayList.isEmpty()) listOf(-7829368) else arrayList)
                val textColor = MaterialColors.getColor(chart, R.attr.colorOnSurface)
                pieDataSet.setValueTextColor(textColor)
                pieDataSet.valueFormatter = ChartAxisFormatter(chart)
                pieDataSet.setSliceSpace(Utils.convertDpToPixel(12f))
                pieDataSet.setDrawValues(false)
                pieDataSet.setIconsOffset(MPPointF(40.0f, 40.0f))
                chart.data = PieData(pieDataSet)
                val total = when (categoryType) {
                    CategoryType.EXPENSES -> {
                        // Expenses are shown as a negative total regardless of the sign stored in
                        // each summary; 30 and -20 give -50.
                        BigDecimal.ZERO.subtract(list.sumOf { it.total }.abs())
                    }
                    CategoryType.INCOME -> {
                        list.sumOf { it.total }
                    }
                }
                chart.setCenterText(AppHelpers.formatCurrencyDefault(total, false, 6))
                chart.setOnChartValueSelectedListener(PieChartDataBinder(chart, boardData))
                chart.setUsePercentValues(true)
                // invalidate() repaints the view and notifyDataSetChanged() is called after it once data,
                // listener and percent mode are all set.
                chart.invalidate()
                chart.notifyDataSetChanged()
                return Unit
            }
            10 -> {
                if (DebugFlags.enabled) {
                    Log.d("app", "设置页点击返回了")
                }
                val settingsActivity = this.target as SettingsActivity
                // The notification is posted before finish() so listeners can react to the changed
                // first day of the month while the screen is still alive.
                if (settingsActivity.firstDayOfMonthChanged) {
                    Analytics.shared.post("FirstDayOfMonthChangedNotification", emptyMap())
                }
                settingsActivity.finish()
                return Unit
            }
            11 -> {
                // Guards against self-reference so a collection containing itself prints a marker
                // instead of recursing forever.
                return if (obj === this.target) "(this Collection)" else obj.toString()
            }
            12 -> {
                val entry = obj as Map.Entry<*, *>
                val map = this.target
                val sb = StringBuilder()
                val key = entry.key
                // Either key or value may be the map itself; both are replaced by a marker to
                // avoid infinite recursion in toString.
                sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return sb.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            else -> {
                val range = obj as IntRange
                val charSequence = this.target as CharSequence
                // The range is inclusive at both ends and must lie within the sequence, otherwise
                // substring throws.
                return charSequence.substring(range)
            }
        }
    }
}
