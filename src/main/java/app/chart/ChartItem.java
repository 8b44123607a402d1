package app.chart;

/**
 * A chart the screen shows: the pie of one category type or the trend line.
 */
public abstract class ChartItem {
}
