/*
 * A click callback that posts one chart period to a LiveData. Kind 0 gives WEEK, 1 gives MONTH and
 * any other value gives YEAR. invoke runs apply for every kind and returns Unit.
 */
package app.chart;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeriodSelector extends Lambda implements Function0 {
    public final int kind;
    public final MutableLiveData periodLiveData;

    public final void apply() {
        int i = this.kind;
        MutableLiveData liveData = this.periodLiveData;
        switch (i) {

            case 0:
                // postValue queues the update for the main thread, so observers see the new period
                // on a later main-loop pass rather than during the click.
                liveData.postValue(ChartPeriod.WEEK);
                break;

            case 1:
                liveData.postValue(ChartPeriod.MONTH);
                break;

            default:
                liveData.postValue(ChartPeriod.YEAR);
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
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

    /**
     * The kind is fixed at construction, so each chip needs its own instance.
     */
    public PeriodSelector(int n,
                          MutableLiveData liveData) {
        super(0);
        this.kind = n;
        this.periodLiveData = liveData;
    }
}
