/*
 * Hosts the trending table: a nested RecyclerView of rows under a header, with two chips switching
 * between balance and budget mode. setupData builds a fresh TableAdapter over the model's items
 * with a view-type registry, then applies the mode stored in the model. Each switch writes the
 * mode back to mModel, relabels the first and third headers, flips balanceSelected on every
 * YearBalanceModel row and refreshes the adapter, so the row holders decide what to show.
 */
package com.torrenix.ui.chart.section.trending

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrenix.ui.daily.ViewHolder4Ad
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.hg.moneymanager.budgetapp.R
import debug.DebugFlags
import recycler.ModelViewHolder
import recycler.ViewHolderRegistry
import trend.TableAdapter
import trend.TableModel
import trend.YearBalanceModel

/**
 * 表格的 容器
 */
class TableViewHolder(parent: ViewGroup) : ModelViewHolder<TableModel>(
    LayoutInflater.from(parent.context).inflate(R.layout.chart_balance_table_layout, parent, false)

    ) {
    /**
     * The chip listeners cast the nested list's adapter to TableAdapter, so they expect setupData
     * to have installed it first. Unchecking a chip does nothing.
     */
    init {
        itemView.findViewById<Chip>(R.id.summary_choice_balance).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                if (DebugFlags.enabled) {
                    Log.d("app", "切换到结余模式")
                }
                switch2Balance()
            }
        }
        itemView.findViewById<Chip>(R.id.summary_choice_budget).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                if (DebugFlags.enabled) {
                    Log.d("app", "切换到预算模式")
                }
                switch2Budget()
            }
        }
    }

    private fun switch2Balance(){
        mModel.mode = TableSection.TableMode.Balance

        // header
        val h1 = itemView.findViewById<MaterialTextView>(R.id.chart_trending_table_header_1)
        val h3 = itemView.findViewById<MaterialTextView>(R.id.chart_trending_table_header_3)
        h1.text = itemView.resources.getString(R.string.chart_balance_header_income)
        h3.text = itemView.resources.getString(R.string.chart_balance_header_balance)

        // rows
        val items = itemView.findViewById<RecyclerView>(R.id.table_recycle_view).adapter as TableAdapter
        // Only YearBalanceModel rows carry the flag and other rows are left alone.
        // notifyDataSetChanged then rebinds every row.
        items.mData.filterIsInstance<YearBalanceModel>().forEach { item ->
            item.balanceSelected = true
        }
        items.notifyDataSetChanged()
    }

    private fun switch2Budget(){
        mModel.mode = TableSection.TableMode.Budget

        // header
        val h1 = itemView.findViewById<MaterialTextView>(R.id.chart_trending_table_header_1)
        val h3 = itemView.findViewById<MaterialTextView>(R.id.chart_trending_table_header_3)
        h1.text = itemView.resources.getString(R.string.chart_balance_header_budget)
        h3.text = itemView.resources.getString(R.string.chart_balance_header_balance4budget)

        // rows
        val items = itemView.findViewById<RecyclerView>(R.id.table_recycle_view).adapter as TableAdapter
        items.mData.filterIsInstance<YearBalanceModel>().forEach { item ->
            item.balanceSelected = false
        }
        items.notifyDataSetChanged()
    }

    override fun setupData(model: TableModel) {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.table_recycle_view)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)

        // 视图类型 -> ViewHolder
        val registry = ViewHolderRegistry(0).also {
            it.register(1, MonthlyBalanceViewHolder::class.java)
            it.register(2, YearBalanceViewHolder::class.java)
            it.register(11, ViewHolder4Ad::class.java)
        }
        val adapter = TableAdapter(null)
        adapter.registry = registry
        adapter.setData(model.items)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // The stored mode is re-applied on every bind so that the headers and row flags match it,
        // whichever chip is currently checked.
        if (model.mode == TableSection.TableMode.Balance){
            switch2Balance()
        } else {
            switch2Budget()
        }
    }

}
