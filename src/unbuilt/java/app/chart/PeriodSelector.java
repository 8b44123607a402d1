package app.chart;

import androidx.lifecycle.d0_2;

import callbacks.Callback0;
import lambdas.LambdaBase;
import results.UnitResult;

/**
 * Click handler for one period chip: kind 0 selects WEEK, 1 selects MONTH, any other value selects
 * YEAR.
 */
public final class PeriodSelector extends LambdaBase implements Callback0 {
    public final int kind;
    public final d0_2 periodLiveData;

    public final void apply() {
        int i = this.kind;
        d0_2 liveData = this.periodLiveData;
        switch (i) {

            case 0:
                liveData.k(ChartPeriod.WEEK);
                break;

            case 1:
                liveData.k(ChartPeriod.MONTH);
                break;

            default:
                liveData.k(ChartPeriod.YEAR);
                break;
        }
    }

    @Override
    public final Object invoke() {
        UnitResult unitResult = UnitResult.INSTANCE;
        // Every branch does the same thing; the kind test that matters is inside apply().
        switch (this.kind) {

            case 0:
                apply();
                break;

            case 1:
                apply();
                break;

            default:
                apply();
                break;
        }

        return unitResult;
    }

    public PeriodSelector(int n,
                          d0_2 liveData) {
        this.kind = n;
        this.periodLiveData = liveData;
        // Fields are assigned before the super call so apply() never sees them unset.
        super(0);
    }
}
