/*
 * Binds one pie slice to a legend row with the category title, its percentage and a swatch in the
 * category's icon color.
 */
package com.torrenix.ui.chart.section.pie.desc

import amount.AmountFormatter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import com.hg.moneymanager.budgetapp.R
import pie.PieModel
import recycler.ModelViewHolder
import java.math.BigDecimal

class PieItemDescViewHolder(parent: ViewGroup) : ModelViewHolder<PieModel.Slice>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_chart_pie_label_desc, parent, false)
    ) {

    @SuppressLint("SetTextI18n")
    override fun setupData(model: PieModel.Slice) {
        itemView.findViewById<MaterialTextView>(R.id.chart_pie_desc_title).text = model.category.title
        // The percent goes through BigDecimal into the shared default formatter with both flags
        // false, and a literal % is appended after the formatted number.
        itemView.findViewById<MaterialTextView>(R.id.chart_pie_desc_precent).text = AmountFormatter.Default.format(BigDecimal(model.percent), false, false) + "%"
        itemView.findViewById<View>(R.id.chart_pie_desc_color).setBackgroundColor(model.category.iconColor)
    }
}
