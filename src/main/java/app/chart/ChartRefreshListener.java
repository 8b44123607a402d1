/*
 * One-argument callback that reloads the activity's daily items, whatever argument it receives.
 */
package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartRefreshListener extends Lambda implements Function1 {

    public final int kind;
    public final ChartActivity chartActivity;

    public ChartRefreshListener(ChartActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.chartActivity = activity;
    }

    @Override
    public final Object invoke(Object params) {
        // Kind 0 and every other kind both call loadDailyItems, so kind does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                this.chartActivity.loadDailyItems();
                break;
            default:
                this.chartActivity.loadDailyItems();
                break;
        }
        return Unit.INSTANCE;
    }
}
