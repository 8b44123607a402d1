/*
 * Binds a PieModel to a pie chart and a list of description rows below it. setupData cuts the
 * model's items down to at most five slices and pairs each chart entry with its source item in an
 * insertion-ordered map. It then builds the data set, colors, legend and center text from that
 * map. The selection listener uses the same map to turn a tapped entry back into its item.
 * setupLabel also reads the map, so it runs as the last step of setupData.
 */
package com.torrenix.ui.chart.section.pie

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b3.AmountFormatter
import com.torrenix.ui.chart.section.pie.desc.PieItemDescViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.hg.moneymanager.budgetapp.R
import d3.Category
import d3.CategoryType
import k5.l_2
import k5.m_2
import k5.n_2
import o2.AppHolder
import r5.g_2
import t3.PieModel
import t3.PieStats
import u3.DescriptionAdapter
import y2.ModelViewHolder
import y2.ViewTypeRegistry
import java.math.BigDecimal
import kotlin.math.abs

class PieViewHolder(
    parent: ViewGroup
) : ModelViewHolder<PieModel>(
    LayoutInflater.from(parent.context).inflate(R.layout.view_chart_pie, parent, false)
) {

    private val chart = itemView.findViewById<PieChart>(R.id.chart_pie)
    /**
     * Keys are chart entries and values are the items they came from. Linked order keeps the keys
     * in the same order as the colors added in the loop, so color i belongs to entry i.
     */
    private val map = linkedMapOf<n_2, PieStats.Item>()
    private val labelRecycleView = itemView.findViewById<RecyclerView>(R.id.chart_pie_desc_recycleView)

    /**
     * Builds a new adapter on every bind and registers view type 7 with PieItemDescViewHolder. It
     * lists the current slice items, largest absolute amount first, with any 'other' item sorted
     * by its amount like the rest.
     */
    private fun setupLabel() {
        val adapter = DescriptionAdapter(null)
        adapter.typeRegistry = ViewTypeRegistry(0).apply { register(7, PieItemDescViewHolder::class.java) }
        labelRecycleView.layoutManager = LinearLayoutManager(itemView.context)
        adapter.items.addAll(map.values.sortedWith(LabelAmountComparator()))
        labelRecycleView.adapter = adapter
    }

    override fun setupData(model: PieModel) {
        // Cleared first because a recycled holder is bound again with another model, and stale
        // entries would otherwise reach the chart and the listener lookups.
        map.clear()

        // Signed total of all items, not of their absolute values; it feeds the 'other' percentage
        // and the center text.
        val sum = model.items
            .map { it.amount }
            .sum()

        //Sort slices (4 max) + 1 for 'other' category
        val items = mutableListOf<PieStats.Item>()
        // Example: seven items of 50, 40, 30, 20, 10, 5, 5 give a sum of 160. The four largest by
        // absolute amount (50, 40, 30, 20) become slices, and the remaining 20 becomes 'other' at
        // 20 * 100 / 160 = 12.5 percent. With five or fewer items, every item is a slice.
        if (model.items.size > 5) {
            val sliceItems =
                model.items.sortedWith(SliceAmountComparator()).filterIndexed { index, _ ->
                    index < 4
                }
            items.addAll(sliceItems)
            val sliceItemsAmount = sliceItems.map { item -> item.amount }.sum()
            val rest = sum - sliceItemsAmount

            val other = PieStats.Item()
            other.amount = rest
            other.percent = (rest * 100) / Math.abs(sum)
            // The 'other' category copies the first item's type and gets id -2 for expenses or -1
            // for income.
            val type = model.items.first().category.type
            if (type == CategoryType.EXPENSES) {
                other.category = Category().apply {
                    this.type = CategoryType.EXPENSES
                    this.specName =
                        AppHolder.context().resources.getString(R.string.other)
                    this.id = -2
                }
            } else {
                other.category = Category().apply {
                    this.type = CategoryType.INCOME
                    this.specName =
                        AppHolder.context().resources.getString(R.string.other)
                    this.id = -1
                }
            }
            items.add(other)
        } else {
            items.addAll(model.items)
        }

        val charColorList = mutableListOf<Int>()
        items.forEach {
            // When the signed total is exactly zero, for instance +10 and -10, every slice gets
            // the same weight of 100 and is drawn gray. Otherwise the slice size is the absolute
            // amount.
            val value = if (sum == 0.0) {
                100F
            } else {
                (abs(it.amount)).toFloat()
            }

            // The entry label is the category title, three spaces, the item's percent and a
            // percent sign.
            val entry =
                n_2(value, it.category.title + "   " + it.percent + "%")
            if (sum == 0.0) {
                charColorList.add(Color.GRAY)
            } else {
                charColorList.add(it.category.iconColor)
            }
            map[entry] = it
        }


        val entries = mutableListOf<n_2>().apply {
            addAll(map.keys)
        }

        val label = when (model.type) {
            CategoryType.EXPENSES -> {
                itemView.resources.getString(R.string.expense_category)
            }
            CategoryType.INCOME -> {
                itemView.resources.getString(R.string.income_category)
            }
        }
        val dataSet = m_2(entries, label)
        dataSet.z = 80f
        dataSet.A = 0.2f
        dataSet.B = 0.4f
        dataSet.w = 1
        dataSet.a = charColorList
        dataSet.t = g_2.d(1F)

        val data = l_2(dataSet)
        data.i.forEach {
            (it as o5.d_2).b0(false)
        }

        chart.data = data
        chart.invalidate()
        // Until a slice is selected, the center shows the total label for the model's type and the
        // signed sum formatted as an amount.
        chart.centerText = when (model.type) {
            CategoryType.EXPENSES -> {
                itemView.resources.getString(R.string.expense_total) + "\n" + AmountFormatter.format(
                    BigDecimal.valueOf(sum), false
                )
            }
            CategoryType.INCOME -> {
                itemView.resources.getString(R.string.income_total) + "\n" + AmountFormatter.format(
                    BigDecimal.valueOf(sum), false
                )
            }
        }

        chart.description = null
        chart.setDrawEntryLabels(false)

        chart.legend.apply {
            this.h = 1
            this.g = 3
            this.i = 2
            this.j = false
            this.o = 7F
            this.p = 0F
            this.c = g_2.d(0F)
            this.a = false
        }


        chart.setOnChartValueSelectedListener(object : p5.d_2 {
            override fun b(entry: k5.g_2?, highlight: m5.b_2?) {
                // Looks up the item behind the tapped entry and shows its type word, category
                // title and own amount in the center.
                val item = map[entry!!]!!
                if (item.category.type == CategoryType.EXPENSES) {
                    chart.centerText = itemView.resources.getString(R.string.expense) + "\n" +
                            item.category.title + "\n" + AmountFormatter.format(BigDecimal.valueOf(item.amount), false)
                } else {
                    chart.centerText = itemView.resources.getString(R.string.income) + "\n" +
                            item.category.title + "\n" + AmountFormatter.format(BigDecimal.valueOf(item.amount), false)
                }
            }

            // When the selection is cleared, the center returns to the total text set above.
            override fun a() {
                chart.centerText = when (model.type) {
                    CategoryType.INCOME -> {
                        itemView.resources.getString(R.string.income_total) + "\n" + AmountFormatter.format(
                            BigDecimal.valueOf(sum), false
                        )
                    }
                    CategoryType.EXPENSES -> {
                        itemView.resources.getString(R.string.expense_total) + "\n" + AmountFormatter.format(
                            BigDecimal.valueOf(sum), false
                        )
                    }
                }
            }
        })

        // Animate the chart's X phase from 0 to 1
        val chartAnimator = chart.u
        val phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0F, 1F)
        phaseAnimator.interpolator = h5.b_2.a
        // Duration is in milliseconds, so the reveal takes 200 ms.
        phaseAnimator.duration = 200
        phaseAnimator.addUpdateListener(chartAnimator.a)
        phaseAnimator.start()
        setupLabel()
    }
}
