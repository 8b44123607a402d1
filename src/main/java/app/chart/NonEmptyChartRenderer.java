/*
 * Pie chart renderer that holds back the extras pass until a draw bitmap exists and otherwise
 * keeps the library's rendering.
 */
package app.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Chart renderer that skips drawing while mDrawBitmap is null.
 */
public final class NonEmptyChartRenderer extends PieChartRenderer {

    public NonEmptyChartRenderer(PieChart chartView, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(chartView, chartAnimator, viewPortHandler);
    }

    @Override
    public final void drawExtras(Canvas canvas) {
        // This pass draws nothing until mDrawBitmap is assigned. Once it is set, every later call
        // goes through to the superclass.
        if (this.mDrawBitmap != null) {
            super.drawExtras(canvas);
        }
    }
}
