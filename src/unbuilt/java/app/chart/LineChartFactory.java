package app.chart;

import android.content.Context;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.hg.moneymanager.budgetapp.R;

import callbacks.Callback;
import chartparts.AxisPosition;
import chartparts.ChartAxis;
import checks.Guards;
import lambdas.LambdaBase;
import launcher.StoreLauncher;

/**
 * Builds the line chart view with theme-colored axes and horizontal-only drag and zoom.
 */
public final class LineChartFactory extends LambdaBase implements Callback {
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
        Guards.checkParameter(context, "context");
        LineChart lineChart = new LineChart(context);
        // Rotated labels keep long dates on the x axis from overlapping.
        lineChart.getXAxis().labelRotation = 30.0f;
        lineChart.getXAxis().position = AxisPosition.BOTTOM;
        ChartAxis axis = lineChart.getXAxis();
        // Granularity 1 stops the x axis from labelling fractional positions between points.
        axis.granularity = 1.0f;
        axis.granularityEnabled = true;
        lineChart.getXAxis().granularityEnabled = true;
        lineChart.getXAxis().prepare();
        lineChart.getAxisLeft().prepare();
        lineChart.getAxisRight().prepare();
        axis = lineChart.getAxisRight();
        // Right-axis grid lines are dashed, 10 on and 10 off.
        float[] fArray = new float[]{10.0f, 10.0f};
        DashPathEffect dashPathEffect = new DashPathEffect(fArray, 0.0f);
        axis.gridDashEffect = dashPathEffect;

        int n = R.attr.colorOnSurface;
        lineChart.getXAxis().textColor = StoreLauncher.resolveColor(lineChart, n);
        // The left and right axes copy the x-axis color, so all three axes match the
        // colorOnSurface attribute.
        int n2 = lineChart.getXAxis().textColor;
        lineChart.getAxisLeft().textColor = n2;
        n2 = lineChart.getXAxis().textColor;
        lineChart.getAxisRight().textColor = n2;
        lineChart.getLegend().textColor = StoreLauncher.resolveColor(lineChart, n);
        lineChart.getLegend().enabled = false;
        // Only x drag and x scale stay on, so the user can pan and zoom through time but not
        // change the value scale.
        lineChart.setDragEnabled(false);
        lineChart.setDragXEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDescription(null);

        return lineChart;
    }
}
