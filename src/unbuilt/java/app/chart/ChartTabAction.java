package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

/**
 * Tab actions: kinds 0 and 1 pick that tab, other kinds mark the selection as BAN.
 */
public final class ChartTabAction extends uf.g_2 implements tf.a_2 {
    public final int kind;
    public final ChartActivity chartActivity;

    public ChartTabAction(ChartActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.chartActivity = activity;
    }

    public final void perform() {
        switch (this.kind) {
            case 0:
                this.chartActivity.currentTab.k(0);
                return;
            case 1:
                this.chartActivity.currentTab.k(1);
                return;
            default:
                this.chartActivity.selectedTab.k(ChoiceState.BAN);
                return;
        }
    }

    @Override
    public final Object i() {
        perform();
        return jf.k_2.a;
    }
}
