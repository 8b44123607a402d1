/*
 * Span a chart covers: a week, a month or a year.
 */
package app.chart;

public enum ChartPeriod {
    WEEK,
    MONTH,
    YEAR
}
