/*
 * Fills one row of the item_monthly_balance layout from a yearly balance model. The row shows a
 * year-range heading, a day-and-month range under it, and income, expense and net amount columns.
 * setupData first writes all texts from mModel, then sets each column's color by whether its
 * amount is zero. It also shows the top divider only for the first adapter position. The heading's
 * color comes from a theme attribute that is read once, when the holder is built.
 */
package com.torrenix.ui.chart.section.trending

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import b3.AmountFormatter
import com.google.android.material.textview.MaterialTextView
import com.hg.moneymanager.budgetapp.R
import d0.ResourceColors
import v3.YearBalanceModel
import y2.ModelViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class YearBalanceViewHolder(parent: ViewGroup): ModelViewHolder<YearBalanceModel>(LayoutInflater.from(parent.context).inflate(R.layout.item_monthly_balance, parent, false)) {
    private val date: MaterialTextView = itemView.findViewById(R.id.summary_date)
    private val date_desc: MaterialTextView = itemView.findViewById(R.id.summary_date_desc)
    private val column_1: MaterialTextView = itemView.findViewById(R.id.summary_column_1)
    private val column_2: MaterialTextView = itemView.findViewById(R.id.summary_column_2)
    private val column_3: MaterialTextView = itemView.findViewById(R.id.summary_column_3)
    private val bottom_line: View = itemView.findViewById(R.id.summary_bottom_line)
    private val top_line: View = itemView.findViewById(R.id.summary_top_line)

    init {
        // getColor(0, 0) returns 0, a transparent color, when the theme does not define this
        // attribute.
        val bar_a = itemView.context.theme.obtainStyledAttributes(arrayOf(R.attr.chart_trending_table_focus_text_color).toIntArray())
        date.setTextColor(bar_a.getColor(0, 0))
    }



    @SuppressLint("SetTextI18n")
    private fun setup4Balance() {
        val model = mModel as YearBalanceModel


        // Locale.US keeps the year digits the same on every device; a start in 2023 and an end in
        // 2024 give the heading "2023-2024".
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy", Locale.US)
        val formatted = simpleDateFormat.format(model.startDate)

        date.setText(simpleDateFormat.format(model.startDate) + "-" + simpleDateFormat.format(model.endDate))

        // FORMAT_NO_YEAR leaves out the year because the heading already shows it, so the line has
        // a locale-formatted day and month for each end of the range.
        var build_the_date_desc = DateUtils.formatDateTime(
            itemView.context,
            model.startDate.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
        )

        build_the_date_desc += " - "


        build_the_date_desc += DateUtils.formatDateTime(
            itemView.context,
            model.endDate.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
        )
        date_desc.setText(build_the_date_desc)

        column_1.text = AmountFormatter.format(model.income)

        column_2.text = AmountFormatter.format(model.expense)

        // The net column is the sum of income and expense; income 500 plus expense 0 shows 500.
        column_3.text = AmountFormatter.format(
            model.income.add(model.expense)
        )
    }

    /**
     * The amount to test is chosen by which view is passed: column_1 tests income, column_2 tests
     * expense, and any other view tests their sum. An amount whose double value equals 0 gets
     * colorNoValue; any other amount gets colorHasValue.
     */
    private fun setupTextColor(
        view: MaterialTextView,
        colorHasValue: Int,
        colorNoValue: Int
    ) {
        val condition = when (view) {
            column_1 -> {
                (mModel as YearBalanceModel).income.toDouble() == 0.toDouble()
            }
            column_2 -> {
                (mModel as YearBalanceModel).expense.toDouble() == 0.toDouble()
            }
            else -> {
                (mModel as YearBalanceModel).income.add(
                    (mModel as YearBalanceModel).expense
                ).toDouble() == 0.toDouble()
            }
        }
        when (condition) {
            true -> {
                view.setTextColor(colorNoValue)
            }
            false -> {
                view.setTextColor(colorHasValue)
            }
        }
    }


    override fun setupData(model: YearBalanceModel) {

        setup4Balance()

        setupTextColor(
            column_1,
            ResourceColors.getColor(itemView.context, R.color.primary_text),
            ResourceColors.getColor(itemView.context, R.color.chart_ignore)
        )

        setupTextColor(
            column_2,
            ResourceColors.getColor(itemView.context, R.color.primary_text),
            ResourceColors.getColor(itemView.context, R.color.chart_ignore)
        )

        // A nonzero net uses the same theme focus color as the heading. This attribute is read
        // again on every bind.
        val bar_a = itemView.context.theme.obtainStyledAttributes(arrayOf(R.attr.chart_trending_table_focus_text_color).toIntArray())
        val color = bar_a.getColor(0, 0)

        setupTextColor(
            column_3,
            color,
            ResourceColors.getColor(itemView.context, R.color.chart_ignore)
        )


        // Both branches set the visibility because recycled holders keep the previous value; a
        // position of -1 while unbound falls to GONE.
        when(this.adapterPosition) {
            0 -> top_line.visibility = View.VISIBLE
            else -> top_line.visibility = View.GONE
        }
    }
}
