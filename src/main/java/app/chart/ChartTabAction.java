/*
 * No-argument action that, by kind, selects chart tab 0 or 1 or sets the activity's expand state
 * to BAN.
 */
package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChartTabAction extends Lambda implements Function0 {
    public final int kind;
    public final ChartActivity chartActivity;

    public ChartTabAction(ChartActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.chartActivity = activity;
    }

    /**
     * postValue queues the value instead of setting it in place, so observers see it after this
     * returns. Any kind other than 0 or 1 takes the BAN branch.
     */
    public final void perform() {
        switch (this.kind) {
            case 0:
                this.chartActivity.selectedTab.postValue(0);
                return;
            case 1:
                this.chartActivity.selectedTab.postValue(1);
                return;
            default:
                this.chartActivity.expandState.postValue(ChoiceState.BAN);
                return;
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
