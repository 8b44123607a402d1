package app.chart;

import composables.ChartContent;

/**
 * Table content lambdas; the numeric keys set their identity in composition, like the summary
 * ones.
 */
public abstract class TableComposables {
    public static final p0.c_2 headerLambda
            = com.bumptech.glide.e_2.p(1436924762, ChartContent.HEADER, false);
    public static final p0.c_2 rowLambda = com.bumptech.glide.e_2.p(1685612419, ChartContent.ROW, false);
    public static final p0.c_2 footerLambda = com.bumptech.glide.e_2.p(-1314936030, ChartContent.TABLE_FOOTER, false);
}
