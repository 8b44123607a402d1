package app.ui2

import app.chart.CategorySummary
import app.chart.DateRangeSummary
import com.torrenix.ui.common.DateRangeItem
import java.util.Comparator
import java.util.Date

/**
 * Comparator whose ordering is selected by [kind]. This copy has the chart's kinds: 8 and 9
 * (category summaries, largest total first), 11 and 12 (period summaries, earliest first) and
 * 13 (the date range selector's years, latest first).
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Each kind casts both arguments to the type it expects, so an element of another type throws
     * ClassCastException. Kinds that read b before a sort in descending order.
     */
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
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
            else -> throw IllegalStateException("kind $kind not built")
        }
    }
}
