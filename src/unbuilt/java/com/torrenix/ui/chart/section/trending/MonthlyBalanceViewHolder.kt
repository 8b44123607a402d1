/*
 * Fills one row of the balance table from a YearBalanceModel: the start year as the title, the
 * start and end dates without year as a range, and income, expense and their sum in three columns.
 * setupData fills the texts first and then colors each column, greying any column whose value is
 * zero. The helpers read mModel rather than the model parameter.
 */
package com.torrenix.ui.chart.section.trending

import amount.AmountFormatter
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import com.hg.moneymanager.budgetapp.R
import compat.ResourceColors
import recycler.ModelViewHolder
import trend.YearBalanceModel
import java.text.SimpleDateFormat

/**
 * 按月整理的  收支统计 和 预算报表
 */
class MonthlyBalanceViewHolder(parent: ViewGroup)
    : ModelViewHolder<YearBalanceModel>(LayoutInflater.from(parent.context)
    .inflate(R.layout.item_monthly_balance, parent, false)) {

    private val date = itemView.findViewById<MaterialTextView>(R.id.summary_date)
    private val date_desc = itemView.findViewById<MaterialTextView>(R.id.summary_date_desc)
    private val column_1 = itemView.findViewById<MaterialTextView>(R.id.summary_column_1)
    private val column_2 = itemView.findViewById<MaterialTextView>(R.id.summary_column_2)
    private val column_3 = itemView.findViewById<MaterialTextView>(R.id.summary_column_3)
    private val bottom_line = itemView.findViewById<View>(R.id.summary_bottom_line)
    private val top_line = itemView.findViewById<View>(R.id.summary_top_line)

    private fun setup4Balance(){
        val h = mModel
        val dateStr = SimpleDateFormat("yyyy").format(h.startDate)
        date.text = dateStr

        val dateFrom = DateUtils.formatDateTime(itemView.context, h.startDate.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
        val dateTo = DateUtils.formatDateTime(itemView.context, h.endDate.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
        date_desc.text = "$dateFrom - $dateTo"

        column_1.text = AmountFormatter.Default.formatAmount(h.income)
        column_2.text = AmountFormatter.Default.formatAmount(h.expense)
        // The third column is the plain sum of the two amounts, so income 500 with expense -200
        // shows 300.
        column_3.text = AmountFormatter.Default.formatAmount(h.income + h.expense)
    }

    /**
     * Picks the amount to test by comparing the view with the column fields, and any view other
     * than the first two is treated as the sum column. A value of exactly zero gets color2; any
     * other value gets color.
     */
    private fun setupTextColor(view: MaterialTextView, color: Int = ResourceColors.getColor(itemView.context, R.color.primary_text), color2: Int = ResourceColors.getColor(itemView.context, R.color.chart_ignore)) {
        val h = mModel
        val value = if (view == column_1) {
            h.income
        } else if (view == column_2) {
            h.expense
        } else {
            h.income + h.expense
        }
        if (value.toDouble() == 0.0) {
            // = 0
            view.setTextColor(color2)
        } else {
            view.setTextColor(color)
        }
    }

    override fun setupData(model: YearBalanceModel) {
        setup4Balance()
        setupTextColor(column_1)
        setupTextColor(column_2)
        // The sum column takes its color from a theme attribute, defaulting to 0 when unresolved,
        // while a zero sum still gets the chart_ignore color.
        val typedValue = itemView.context.theme.obtainStyledAttributes(arrayOf(R.attr.chart_trending_table_focus_text_color).toIntArray())
        val color = typedValue.getColor(0, 0)
        setupTextColor(column_3, color)
        // Only the row at adapter position 0 shows the top divider. Visibility is set in both
        // branches because holders are reused.
        if (adapterPosition != 0) top_line.visibility = View.GONE
        else top_line.visibility = View.VISIBLE
    }

}
