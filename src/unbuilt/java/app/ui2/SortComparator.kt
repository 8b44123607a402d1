/*
 * Implements a single Comparator whose rule is chosen by the integer kind fixed at construction.
 * compare casts both arguments to the type that kind expects, then orders them by a time, total,
 * rank, range bound, timestamp, parameter count or string content. Kinds 3 and 23 go through
 * compareViews, which reads kind again to pick elevation or top position. Many kinds pass b before
 * a, so the larger value comes first. Every kind not listed, negative ones included, falls into
 * the string comparison, and an argument of the wrong type fails with ClassCastException.
 */
package app.ui2

import android.view.View
import app.entries.RankedEntry
import app.layout.EventSink
import app.lambdas.NamedEntry
import app.util.ListUtils
import app.viewsupport.ViewElevation
import app.viewsupport.ViewRegistry
import app.wrappers.ValueWrapper
import com.base.ui.recyleview.ListItem
import app.chart.CategorySummary
import com.torrenix.ui.chart.v2.DateRangeSummary
import com.torrenix.ui.chart.v2.DateRangeSummary4Type
import com.torrenix.ui.common.DateRangeItem
import com.torrenix.ui.daily.DailyDataSource
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.model.File
import java.lang.reflect.Constructor
import java.util.Comparator
import java.util.Date

/**
 * Comparator whose ordering is selected by [kind].
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> {
                val sa = a as SortableEntry
                val sb = b as SortableEntry
                val ta = sa.time
                val tb = sb.time
                // compareValues ranks null below any non-null value, so if time can be null, such
                // entries come first.
                return compareValues(ta, tb)
            }
            1 -> {
                val sa = a as EventSink
                val sb = b as EventSink
                val ta = sa.time
                val tb = sb.time
                // Equal times fall back to hash codes, so two distinct sinks with the same time
                // usually do not compare as equal.
                val cmp = ta.compareTo(tb)
                if (cmp == 0) {
                    return sa.hashCode().compareTo(sb.hashCode())
                } else {
                    return cmp
                }
            }
            2 -> {
                val ta = (a as NamedEntry).time
                val tb = (b as NamedEntry).time
                return compareValues(ta, tb)
            }
            3 -> {
                // compareViews checks kind again, and kind 3 selects its elevation branch.
                return compareViews(a as View, b as View)
            }
            4 -> {
                val ia = a as androidx.recyclerview.widget.l_2
                val ib = b as androidx.recyclerview.widget.l_2
                return 0
            }
            5 -> {
                val first = a as androidx.recyclerview.widget.s_2
                val second = b as androidx.recyclerview.widget.s_2
                // When exactly one side has a null d, that side sorts after the other: a null
                // first.d against a set second.d returns 1.
                if ((first.d == null || second.d == null) && first.d != second.d) {
                    return if (first.d == null) 1 else -1
                } else if (first.a != second.a) {
                    // The side whose a is true comes first.
                    return if (first.a) -1 else 1
                } else {
                    // Sorts b descending, then c ascending: b values 5 and 3 give 3 - 5 = -2, so
                    // first precedes second.
                    var cmp = second.b - first.b
                    if (cmp == 0) {
                        cmp = first.c - second.c
                    }
                    return cmp
                }
            }
            6 -> {
                // Higher rank first.
                return compareValues((b as RankedEntry).rank, (a as RankedEntry).rank)
            }
            7 -> {
                // Receiver and argument are swapped, so the file with the later modifiedByMeTime
                // sorts first.
                return (b as File).modifiedByMeTime.a.compareTo((a as File).modifiedByMeTime.a)
            }
            8 -> {
                val c = a as CategorySummary
                val d = b as CategorySummary
                // Largest total first, with a null total sorting last.
                return compareValues(d.total, c.total)
            }
            9 -> {
                val c = a as CategorySummary
                val d = b as CategorySummary
                return compareValues(d.total, c.total)
            }
            10 -> {
                // Only the first element of each list is read. Its wrapped summary's range lower
                // bound sets the order, earliest first.
                val first = (ListUtils.firstOf(a as List<*>) as ValueWrapper).value as DateRangeSummary4Type
                val lower = first.range.lower as Date?
                val second = (ListUtils.firstOf(b as List<*>) as ValueWrapper).value as DateRangeSummary4Type

                return compareValues(lower, second.range.lower as Date?)
            }
            11 -> {
                val first = a as DateRangeSummary
                val second = b as DateRangeSummary
                // Earliest lower bound first; a null bound sorts before any date.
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
                // Compares epoch milliseconds of the range starts in reverse, so the latest start
                // comes first.
                return (second.range.start as Date).time.compareTo((first.range.start as Date).time)
            }
            14 -> {
                // Newest timestamp first. Kinds 14 through 21 apply this same rule.
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            15 -> {
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            16 -> {
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            17 -> {
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            18 -> {
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            19 -> {
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            20 -> {
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            21 -> {
                return compareValues(((b as ListItem?) as DailyDataSource.DailySortable).getTimestamp(), ((a as ListItem?) as DailyDataSource.DailySortable).getTimestamp())
            }
            22 -> {
                // Ascending by b.
                return (a as Scope).b.compareTo((b as Scope).b)
            }
            23 -> {
                // Kind 23 reaches the else branch of compareViews, which orders by top position.
                return compareViews(a as View, b as View)
            }
            24 -> {
                // Uses a's natural ordering and requires a to be Comparable.
                return (a as Comparable<Any?>).compareTo(b)
            }
            25 -> {
                // Constructors with more parameters come first, so a three-parameter constructor
                // precedes a one-parameter one.
                return (b as Constructor<*>).parameterTypes.size.compareTo((a as Constructor<*>).parameterTypes.size)
            }
            else -> {
                val s = a as String
                val s2 = b as String
                // Only indices shorter than both lengths are compared character by character.
                val min = Math.min(s.length, s2.length)
                // The first four characters are not compared.
                var i = 4
                while (i < min) {
                    val charAt = s[i]
                    val charAt1 = s2[i]
                    if (charAt == charAt1) {
                        i++
                        continue
                    }
                    // The first differing character decides, and the result is only ever 1 or -1,
                    // never a difference.
                    return if (charAt.compareTo(charAt1) >= 0) 1 else -1
                }
                val length = s.length
                val length1 = s2.length
                if (length == length1) {
                    return 0
                }
                // If no character differs from index 4 on, the shorter string comes first. "abcdX"
                // against "abcdXY" gives -1. Strings under five characters are ordered only by
                // length, so "ab" against "xyz" gives -1.
                return if (length >= length1) 1 else -1
            }
        }
    }

    /**
     * Orders views for kinds 3 and 23: kind 3 by elevation, highest first, and every other kind by
     * top edge, smallest first.
     */
    fun compareViews(view1: View, view2: View): Int {
        when (kind) {
            3 -> {
                val views = ViewRegistry.views
                val elev1 = ViewElevation.of(view1)
                val elev2 = ViewElevation.of(view2)
                val elci = 1
                // The higher elevation returns -1, so that view sorts first.
                if (elev1 > elev2) {
                    return -elci
                } else if (elev1 < elev2) {
                    return elci
                } else {
                    return 0
                }
            }
            else -> {
                val top1 = view1.top
                val top2 = view2.top
                // Subtracts the tops directly: tops of 10 and 40 give -30, so the higher view on
                // screen comes first.
                return top1 - top2
            }
        }
    }
}
