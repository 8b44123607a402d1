/*
 * Creates a styled LineChart view for a given Context. INSTANCE is a single shared function
 * object, and each call returns a new chart. The chart shows rotated x labels at the bottom, a
 * dashed grid on the right axis, and theme-coloured text. The legend and description are turned
 * off, and touch input is limited to horizontal drag and zoom.
 */
package app.chart;

import android.content.Context;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.hg.moneymanager.budgetapp.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.google.android.material.color.MaterialColors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LineChartFactory extends Lambda implements Function1 {
    public static final LineChartFactory INSTANCE;
    public LineChartFactory() {
        super(1);
    }
    static {
        INSTANCE = new LineChartFactory();
    }
    @Override
    public final Object invoke(Object object) {
        Context context = (Context) object;
        Intrinsics.checkNotNullParameter(context, "context");
        LineChart lineChart = new LineChart(context);
        // Labels are rotated by 30 degrees so long x values do not overlap.
        lineChart.getXAxis().setLabelRotationAngle(30.0f);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        AxisBase axis = lineChart.getXAxis();
        // Granularity 1 stops the x-axis from labelling steps smaller than one unit, so zooming in
        // does not repeat labels.
        axis.setGranularity(1.0f);
        axis.setGranularityEnabled(true);
        lineChart.getXAxis().setGranularityEnabled(true);
        axis = lineChart.getAxisRight();
        // The dash pattern is 10 drawn, 10 skipped, starting at phase 0, for the right axis grid
        // lines.
        float[] fArray = new float[]{10.0f, 10.0f};
        DashPathEffect dashPathEffect = new DashPathEffect(fArray, 0.0f);
        axis.setGridDashedLine(dashPathEffect);

        // Text colours follow the theme's colorOnSurface, resolved against the chart view itself.
        // The x-axis colour is then copied to both y-axes.
        int n = R.attr.colorOnSurface;
        lineChart.getXAxis().setTextColor(MaterialColors.getColor(lineChart, n));
        int n2 = lineChart.getXAxis().getTextColor();
        lineChart.getAxisLeft().setTextColor(n2);
        n2 = lineChart.getXAxis().getTextColor();
        lineChart.getAxisRight().setTextColor(n2);
        lineChart.getLegend().setTextColor(MaterialColors.getColor(lineChart, n));
        lineChart.getLegend().setEnabled(false);
        // Order matters here. Disabling drag clears both directions, and the next call turns
        // horizontal drag back on, leaving only X drag. Scaling is likewise limited to X.
        lineChart.setDragEnabled(false);
        lineChart.setDragXEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDescription(null);

        return lineChart;
    }
}
