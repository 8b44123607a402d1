package app.ui2

import app.bookkeeping.daily.Timestamped
import app.chart.CategorySummary
import app.chart.DateRangeSummary
import app.chart.DateRangeTypeSummary
import com.base.ui.recyleview.ListItem
import com.github.mikephil.charting.data.Entry
import com.google.api.services.drive.model.File
import com.torrenix.ui.common.DateRangeItem
import java.util.Comparator
import java.util.Date

/**
 * Comparator whose ordering is selected by [kind]. This copy has the app's kinds: 7 (Drive files,
 * newest first), the chart's 8 and 9 (category summaries, largest total first), 10 (groups of line
 * entries, earliest period first), 11 and 12 (period summaries, earliest first) and 13 (the date
 * range selector's years, latest first), and 14 to 21 (the home list's days and bills, newest
 * first).
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Each kind casts both arguments to the type it expects, so an element of another type throws
     * ClassCastException. Kinds that read b before a sort in descending order.
     */
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            7 -> {
                // The most recently modified file comes first.
                return (b as File).modifiedByMeTime.value.compareTo((a as File).modifiedByMeTime.value)
            }
            8 -> {
                val c = a as CategorySummary
                val d = b as CategorySummary
                // The largest total comes first, and a null total comes last.
                return compareValues(d.total, c.total)
            }
            9 -> {
                val c = a as CategorySummary
                val d = b as CategorySummary
                return compareValues(d.total, c.total)
            }
            10 -> {
                // Each argument is a list, and only the summary carried by its first entry is
                // used. The earliest range lower bound comes first.
                val first = ((a as List<*>).first() as Entry).data as DateRangeTypeSummary
                val lower = first.range.lower as Date?
                val second = ((b as List<*>).first() as Entry).data as DateRangeTypeSummary

                return compareValues(lower, second.range.lower as Date?)
            }
            11 -> {
                val first = a as DateRangeSummary
                val second = b as DateRangeSummary
                return compareValues(first.range.lower as Date?, second.range.lower as Date?)
            }
            12 -> {
                val first = a as DateRangeSummary
                val second = b as DateRangeSummary
                return compareValues(first.range.lower as Date?, second.range.lower as Date?)
            }
            13 -> {
                val first = a as DateRangeItem
                val second = b as DateRangeItem
                // The latest range start comes first, compared in epoch milliseconds.
                return (second.range.first as Date).time.compareTo((first.range.first as Date).time)
            }
            14, 15, 16, 17, 18, 19, 20, 21 -> {
                // The newest timestamp comes first.
                return compareValues(((b as ListItem?) as Timestamped).timestamp, ((a as ListItem?) as Timestamped).timestamp)
            }
            else -> throw IllegalStateException("kind $kind not built")
        }
    }
}
