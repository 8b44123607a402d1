/*
 * Binds an AdChartItem's native ad into a TemplateView inflated from the chart ad layout. Before
 * the ad is handed over, a style object is filled from a color resource drawable, two theme
 * attributes and two text color resources. This means the ad follows the current theme's colors.
 */
package com.torrenix.ui.chart.section.pie

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.ads.nativetemplates.TemplateView
import com.hg.moneymanager.budgetapp.R
import d0.a_2
import d3.AdChartItem
import y2.ModelViewHolder

class ViewHolder4Ad(
    vg: ViewGroup
) : ModelViewHolder<AdChartItem>(
    LayoutInflater.from(vg.context).inflate(R.layout.item_ad_layout_4_chart_category, vg, false)
) {

    override fun setupData(model: AdChartItem) {
        val adView: TemplateView = itemView.findViewById(R.id.item_ad_view)
        // The item's nativeAd must be non-null when this holder is bound.
        displayAdInView(adView, model.nativeAd!!)
    }

    private fun displayAdInView(adView: TemplateView?, ad: k6.b_2) {
        val cdBg = a_2.c_2.b(adView!!.context, R.color.ad_bg) as ColorDrawable?
        val ta = itemView.context.theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.gnt_action_btn_tint,
            )
        )

        // Each theme color falls back to transparent when the current theme does not define the
        // attribute.
        val bgColor: Int = ta.getColor(0, Color.TRANSPARENT)
        val attributes = itemView.context.theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.colorOnSurface,
            )
        )
        val borderColor: Int = attributes.getColor(0, Color.TRANSPARENT)
        val style = w5.a_2()
        style.e = cdBg
        style.a = borderColor
        style.c = a_2.b(itemView.context, R.color.daily_item_category_name_text)
        style.d = a_2.b(itemView.context, R.color.default_secondary_text_color)
        style.b = bgColor
        // The style is applied before setNativeAd, so the colors are in place when the ad is set.
        adView.setStyles(style)
        adView.setNativeAd(ad)
    }
}
