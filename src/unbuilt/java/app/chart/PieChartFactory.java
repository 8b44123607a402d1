package app.chart;

import android.content.Context;
import android.graphics.Typeface;

import com.hg.moneymanager.budgetapp.R;

import app.measurement.z3_2;

/**
 * Builds the pie chart view inside a custom renderer, with a bold centre label and legend
 * placement.
 */
public final class PieChartFactory extends uf.g_2 implements tf.c_2 {
    public static final PieChartFactory INSTANCE = new PieChartFactory();

    public PieChartFactory() {
        super(1);
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        Context context = (Context) obj;
        z3_2.D(context, "context");
        v7.e_2 pieChart = new v7.e_2(context);
        pieChart.setRenderer(new ChartPieRenderer(pieChart, pieChart.getAnimator(), pieChart.getViewPortHandler()));
        pieChart.setCenterTextSize(20.0f);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setDrawEntryLabels(false);
        pieChart.setCenterTextColor(sa.b_2.k(pieChart, R.attr.colorOnSurface));
        pieChart.setHoleColor(sa.b_2.k(pieChart, R.attr.colorSurface));
        pieChart.setHoleRadius(65.0f);
        // The transparent ring is kept 5 larger than the hole: 65 gives 70.
        pieChart.setTransparentCircleRadius(pieChart.getHoleRadius() + 5.0f);
        // A null description removes the chart's default description text.
        pieChart.setDescription(null);
        w7.k_2 legend = pieChart.getLegend();
        legend.h = w7.j_2.TOP;
        legend.g = w7.h_2.RIGHT;
        legend.i = w7.i_2.VERTICAL;
        legend.j = false;
        legend.c = e8.g_2.c(0.0f);
        legend.b = e8.g_2.c(7.0f);
        legend.m = 8.0f;
        legend.e = u2.f_2.b(pieChart.getContext(), R.color.primary_text);
        // The legend is disabled even though it is configured above.
        legend.a = false;
        return pieChart;
    }
}
