package app.chart;

/**
 * Holds the pie chart together with the data set it is bound to.
 */
public final class PieChartDataBinder implements c8.d_2 {
    public final v7.e_2 chart;
    public final PieChartDataSet dataSet;

    public PieChartDataBinder(v7.e_2 chart, PieChartDataSet pieChartDataSet) {
        this.chart = chart;
        this.dataSet = pieChartDataSet;
    }
}
