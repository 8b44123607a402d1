/*
 * Binds one day's group of entries into a header and a nested list. Binding formats the group
 * date, sums the DailyEntry amounts into an expense total and an income total by category type,
 * and shows both in the header. The same item list then goes to a new DailyAdapter on the nested
 * RecyclerView. All instances share one recycled view pool.
 */
package com.torrenix.ui.daily

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.hg.moneymanager.budgetapp.R

import core.app.ui.adapter.DailyAdapter
import core.app.util.AmountFormatter
import core.app.model.CategoryType
import core.app.model.DailyEntry
import core.app.model.DailyGroup
import core.common.recycler.list.BaseViewHolder
import core.common.recycler.list.ViewTypeRegistry

import java.math.BigDecimal

internal class DailyGroupViewHolder(parent: ViewGroup) : BaseViewHolder<DailyGroup>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_daily_group, parent, false)
) {

    /**
     * The layout manager is set once per holder, while a new adapter is attached on every bind.
     */
    init {
        itemView.findViewById<RecyclerView>(R.id.daily_detail_list).apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun setupData(model: DailyGroup) {
        val date = DateFormat.getMediumDateFormat(itemView.context).format(model.date)
        itemView.findViewById<MaterialTextView>(R.id.daily_group_head_date).text = date
        var expense = BigDecimal.ZERO
        // Only DailyEntry items count toward the totals, but all items still reach the nested
        // list. An entry with a null category throws here.
        model.items.filterIsInstance<DailyEntry>().filter {
            it.category!!.type == CategoryType.EXPENSES
        }.forEach {
            expense = expense.add(BigDecimal(it.amount))
        }
        var income = BigDecimal.ZERO
        model.items.filterIsInstance<DailyEntry>().filter {
            it.category!!.type == CategoryType.INCOME
        }.forEach {
            income = income.add(BigDecimal(it.amount))
        }

        // abs shows the total's magnitude: entries of -12.5 and -7.5 sum to -20 and display as 20.
        itemView.findViewById<MaterialTextView>(R.id.daily_group_head_expense).text =
            AmountFormatter.format(expense.abs(), false)
        itemView.findViewById<MaterialTextView>(R.id.daily_group_head_income).text =
            AmountFormatter.format(income, false)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.daily_detail_list)
        // View type 2: regular entries, view type 11: ad slots
        val registry = ViewTypeRegistry().also {
            it.register(2, DailyDetailViewHolder::class.java)
            it.register(
                11,
                ViewHolder4Ad::class.java
            )
        }
        val dailyAdapter = DailyAdapter(clickListener).also {
            it.registry = registry
        }
        recyclerView.apply {
            adapter = dailyAdapter
            setRecycledViewPool(pool)
        }
        dailyAdapter.update(model.items)
    }

    companion object {
        /**
         * Shared by every group holder, so detail rows recycled by one group's list can be reused
         * by another's.
         */
        private val pool = RecyclerView.RecycledViewPool()
    }
}
