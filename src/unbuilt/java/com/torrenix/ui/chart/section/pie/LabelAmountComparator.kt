/*
 * Orders pie items by absolute amount, largest first, so sign does not affect rank.
 */
package com.torrenix.ui.chart.section.pie

import t3.PieStats
import java.util.Comparator

class LabelAmountComparator : Comparator<PieStats.Item> {
    override fun compare(o1: PieStats.Item, o2: PieStats.Item): Int {
        return compareValues(Math.abs(o2.amount), Math.abs(o1.amount))
    }
}
