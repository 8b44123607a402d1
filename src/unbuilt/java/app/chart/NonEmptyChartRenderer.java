package app.chart;

import android.graphics.Canvas;

/**
 * Chart renderer that skips drawing while p is null.
 */
public final class NonEmptyChartRenderer extends d8.i_2 {

    public NonEmptyChartRenderer(v7.e_2 chartView, u7.a_2 chartAnimator, e8.h_2 viewPortHandler) {
        super(chartView, chartAnimator, viewPortHandler);
    }

    @Override
    public final void k(Canvas canvas) {
        if (this.p != null) {
            super.k(canvas);
        }
    }
}
