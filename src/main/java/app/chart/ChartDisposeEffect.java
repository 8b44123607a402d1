/*
 * One function class that plays three roles, chosen by classId, on the chart activity. Id 0
 * receives a DisposableEffectScope and returns its dispose handler. Id 1 reloads the daily items
 * whatever list arrives. Any other id reloads them only when the incoming ChoiceState is BAN.
 */
package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final /* synthetic */ class ChartDisposeEffect extends Lambda implements Function1 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ChartActivity $this_ChartTab;

    public ChartDisposeEffect(ChartActivity chartActivity, int classId) {
        super(1);
        this.classId = classId;
        this.$this_ChartTab = chartActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int classId = this.classId;
        ChartActivity chartActivity = this.$this_ChartTab;
        switch (classId) {
            case 0:
                // The receiver must be non-null; Kotlin's parameter check throws naming
                // $this$DisposableEffect otherwise.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Returns the dispose handler for the effect: the bills shown in the sheet are dropped.
                return (DisposableEffectResult) () -> chartActivity.sheetStates.put("dailyItem_list_4_show", EmptyList.INSTANCE);
            case 1: {
                List list = (List) obj;
                chartActivity.loadDailyItems();
                return unit;
            }
            default:
                // The argument must be a ChoiceState or the cast throws; any state but BAN returns
                // without reloading.
                if ((ChoiceState) obj == ChoiceState.BAN) {
                    chartActivity.loadDailyItems();
                }
                return unit;
        }
    }
}
