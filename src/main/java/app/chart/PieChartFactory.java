/*
 * Builds a configured PieChart from a Context and is shared as a stateless INSTANCE. It installs a
 * NonEmptyChartRenderer, draws bold centre text at size 20 without entry labels, and colours the
 * centre text and hole from the theme's on-surface and surface attributes. It sets the hole radius
 * to 65 with a transparent ring 5 beyond it and removes the description. It lays the legend out
 * vertically at the top right, outside the chart, and leaves it disabled.
 */
package app.chart;

import android.content.Context;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.color.MaterialColors;
import com.hg.moneymanager.budgetapp.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class PieChartFactory extends Lambda implements Function1 {
    public static final PieChartFactory INSTANCE = new PieChartFactory();

    public PieChartFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        PieChart pieChart = new PieChart(context);
        // The renderer is built from the chart's own animator and viewport handler, so the chart
        // must exist first and both share its animation and sizing state.
        pieChart.setRenderer(new NonEmptyChartRenderer(pieChart, pieChart.getAnimator(), pieChart.getViewPortHandler()));
        pieChart.setCenterTextSize(20.0f);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setDrawEntryLabels(false);
        // MaterialColors resolves these attributes from the chart's context theme, so the context
        // passed in must carry a theme that defines colorOnSurface and colorSurface.
        pieChart.setCenterTextColor(MaterialColors.getColor(pieChart, R.attr.colorOnSurface));
        pieChart.setHoleColor(MaterialColors.getColor(pieChart, R.attr.colorSurface));
        pieChart.setHoleRadius(65.0f);
        // Derived from the hole: 65 plus 5 puts the transparent circle at 70.
        pieChart.setTransparentCircleRadius(pieChart.getHoleRadius() + 5.0f);
        pieChart.setDescription(null);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setYOffset(0.0f);
        legend.setXOffset(7.0f);
        legend.setYEntrySpace(8.0f);
        legend.setTextColor(ContextCompat.getColor(pieChart.getContext(), R.color.primary_text));
        // With the legend disabled it is not drawn; the alignment, offsets, spacing and text
        // colour above apply once it is enabled.
        legend.setEnabled(false);
        return pieChart;
    }
}
