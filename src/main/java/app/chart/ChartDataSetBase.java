/*
 * Base for chart data sets that supply a label; enabled is always false.
 */
package app.chart;

public abstract class ChartDataSetBase {
    public final boolean enabled;

    public ChartDataSetBase() {
        enabled = false;
    }

    public abstract String getLabel();
}
