package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import refresh.ActionEvent;

import refresh.ActionListener;

/**
 * Both kinds reload the daily items on refresh.
 */
public final class ChartRefreshListener implements ActionListener {

    public final int kind;
    public final ChartActivity chartActivity;

    public ChartRefreshListener(ChartActivity activity, int kind) {
        this.kind = kind;
        this.chartActivity = activity;
    }

    @Override
    public final void onRefresh(ActionEvent actionEvent) {
        switch (this.kind) {
            case 0:
                this.chartActivity.loadDailyItems();
                break;
            default:
                this.chartActivity.loadDailyItems();
                break;
        }
    }
}
