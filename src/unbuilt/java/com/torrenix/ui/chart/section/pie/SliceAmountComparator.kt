/*
 * Orders pie items by absolute amount, largest first, to pick the slices that get drawn.
 */
package com.torrenix.ui.chart.section.pie

import t3.PieStats
import java.util.Comparator

class SliceAmountComparator : Comparator<PieStats.Item> {
    override fun compare(o1: PieStats.Item, o2: PieStats.Item): Int {
        return compareValues(Math.abs(o2.amount), Math.abs(o1.amount))
    }
}
