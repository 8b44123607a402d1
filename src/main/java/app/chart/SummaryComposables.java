/*
 * Holds composable lambdas for the chart summary and tab labels as static fields. Each is built
 * once when the class loads and is then shared by every caller.
 */
package app.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.ChartContent;

import content.SummaryContent;

public abstract class SummaryComposables {
    /**
     * Each instance is created with a fixed numeric key and tracking off, and its body comes from
     * a ChartContent or SummaryContent constant. Keeping a single instance gives callers a stable
     * lambda across recompositions.
     */
    public static final ComposableLambda subtitleLambda = ComposableLambdaKt.composableLambdaInstance(454345253, false, ChartContent.SUBTITLE);
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-1315304828, false, SummaryContent.ICON);
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(723918686, false, ChartContent.SUMMARY);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-596537931, false, SummaryContent.FOOTER);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-267545954, false, SummaryContent.EMPTY);
    public static final ComposableLambda firstTabText = ComposableLambdaKt.composableLambdaInstance(-1961310383, false, ChartContent.FIRST_TAB);
    public static final ComposableLambda secondTabText = ComposableLambdaKt.composableLambdaInstance(-1961310382, false, ChartContent.SECOND_TAB);
}
