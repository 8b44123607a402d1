package app.chart;

import composables.ChartContent;

import content.SummaryContent;

/**
 * Composable content held as static lambdas; the numeric keys set their identity in composition,
 * so changing one key makes its content a different group and drops remembered state.
 */
public abstract class SummaryComposables {
    public static final p0.c_2 titleLambda = com.bumptech.glide.e_2.p(-1085388968, SummaryContent.TITLE, false);
    public static final p0.c_2 subtitleLambda = com.bumptech.glide.e_2.p(454345253, ChartContent.SUBTITLE, false);
    public static final p0.c_2 iconLambda = com.bumptech.glide.e_2.p(-1315304828, SummaryContent.ICON, false);
    public static final p0.c_2 labelLambda = com.bumptech.glide.e_2.p(-197990514, SummaryContent.LABEL, false);
    public static final p0.c_2 amountLambda = com.bumptech.glide.e_2.p(-95513521, SummaryContent.AMOUNT, false);
    public static final p0.c_2 dateLambda = com.bumptech.glide.e_2.p(705565303, SummaryContent.DATE, false);
    public static final p0.c_2 totalLambda = com.bumptech.glide.e_2.p(401707768, SummaryContent.TOTAL, false);
    public static final p0.c_2 summaryLambda = com.bumptech.glide.e_2.p(723918686, ChartContent.SUMMARY, false);
    public static final p0.c_2 footerLambda = com.bumptech.glide.e_2.p(-596537931, SummaryContent.FOOTER, false);
    public static final p0.c_2 emptyLambda = com.bumptech.glide.e_2.p(-267545954, SummaryContent.EMPTY, false);
}
