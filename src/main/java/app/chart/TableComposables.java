/*
 * Keeps the chart table's header, row and footer composable lambdas as static single instances,
 * created with fixed keys and tracking off when the class loads.
 */
package app.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.ChartContent;

public abstract class TableComposables {
    public static final ComposableLambda headerLambda
            = ComposableLambdaKt.composableLambdaInstance(1436924762, false, ChartContent.HEADER);
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(1685612419, false, ChartContent.ROW);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1314936030, false, ChartContent.TABLE_FOOTER);
}
