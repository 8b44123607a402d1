package piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.callbacks.LambdaHandler;
import app.chart.ComposeDp;
import app.chart.PieChartDataSet;
import app.chart.PieChartFactory;

/**
 * The pie of one category type: the chart view from PieChartFactory, given the data set's
 * categories on each composition.
 */
public final class PieChart {
    private PieChart() {
    }

    public static void content(Modifier modifier, PieChartDataSet dataSet, Map sheetStates, Composer composer, int changed) {
        // AndroidView builds the chart once through the factory and runs the update with dataSet
        // on each recomposition; the height is fixed at 240.
        AndroidView_androidKt.AndroidView((Function1) PieChartFactory.INSTANCE, ComposeDp.height(modifier, 240), (Function1) new LambdaHandler(8, dataSet), composer, 0, 0);
    }
}
