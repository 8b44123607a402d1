package billing;

import android.content.Intent;

import android.util.Range;

import com.github.mikephil.charting.charts.LineChart;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.common.BottomDateRangeSelector;
import com.torrenix.ui.daily.DailyInputActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.chart.ChartDataSetBase;
import app.chart.ChartPeriod;
import app.chart.DateRangeFilterArgs;
import app.chart.LineChartBinder;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Shared callback whose behaviour is selected by kind.
public final class BudgetTask extends Lambda implements Function1 {
    public final int kind;
    public final Object data;
    public final Object callback;

    /**
     * kind picks the branch of invoke and onResult, and so fixes how data and callback are cast.
     * This copy has kind 9: data is the DailyInputActivity and callback the saved Bill; and the
     * chart kinds 4 (a category checked in the filter), 5 (a new date range) and 6 (the trend's
     * line chart).
     */
    public BudgetTask(Object data, int i, Object callback) {
        super(1);
        this.kind = i;
        this.data = data;
        this.callback = callback;
    }

    /**
     * bl is the Boolean handed to invoke: whether the interstitial was shown.
     */
    public final void onResult(boolean bl) {
        switch (kind) {
            case 4: {
                // Kind 4: true adds the single category to the chart and false removes it.
                if (bl) {
                    ChartActivity chartActivity = (ChartActivity) data;
                    Set set = Collections.singleton((Category) callback);
                    Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
                    ChartActivity.addCategories(chartActivity, set);
                    return;
                }
                ChartActivity chartActivity = (ChartActivity) data;
                Set set2 = Collections.singleton((Category) callback);
                Intrinsics.checkNotNullExpressionValue(set2, "singleton(element)");
                ChartActivity.removeCategories(chartActivity, set2);
                return;
            }
        }
        DailyInputActivity dailyInputActivity = (DailyInputActivity) data;
        // The new-entry counter rises only when editing is off, and either no interstitial was
        // pending or one was pending and got shown.
        if ((!dailyInputActivity.interstitialPending || (bl && dailyInputActivity.interstitialPending)) && !dailyInputActivity.hasIntentItem) {
            CategoryStore.incrementNewTimes();
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Bill) callback);
        intent.putExtra("showedAd", bl);
        // The saved Bill and whether an ad was shown go back to the caller before the activity
        // closes.
        dailyInputActivity.setResult(0, intent);
        dailyInputActivity.finish();
    }

    @Override
    public final Object invoke(Object object) {
        // Any throwable from a branch is rethrown unchanged through sneakyThrow.
        try {
            Unit v = Unit.INSTANCE;
            switch (kind) {
                case 9: {
                    this.onResult((Boolean) object);
                    return v;
                }
                case 6: {
                    Intrinsics.checkNotNullParameter((LineChart) object, "view");
                    ChartPeriod chartPeriod = (ChartPeriod) this.data;
                    List list = (List) this.callback;
                    LineChartBinder n_22 = new LineChartBinder((LineChart) object, chartPeriod, list);
                    ((LineChart) object).post(n_22);
                    return v;
                }
                case 5: {
                    Pair rangePair = (Pair) object;
                    Intrinsics.checkNotNullParameter(rangePair, "newRange");
                    // Kind 5 swaps in the date filter. With no chart items yet, nothing changes,
                    // but the selector is still dismissed.
                    List list = (List) ((ChartActivity) this.data).chartItems.getValue();
                    if (list != null) {
                        Range range;
                        Iterable iterable = list;
                        ArrayList arrayList = new ArrayList();
                        for (Object object2 : iterable) {
                            ChartDataSetBase chartDataSetBase = (ChartDataSetBase) object2;
                            // Every existing date-range filter is dropped, so at most one filter
                            // remains and it always sits first in the list.
                            if (chartDataSetBase instanceof DateRangeFilterArgs) continue;
                            arrayList.add(object2);
                        }
                        ArrayList arrayList2 = new ArrayList();
                        DateRangeFilterArgs dateRangeFilterArgs = new DateRangeFilterArgs(range = new Range((Comparable) rangePair.getFirst(), (Comparable) rangePair.getSecond()));
                        arrayList2.add(dateRangeFilterArgs);
                        arrayList2.addAll(arrayList);
                        ((ChartActivity) this.data).chartItems.postValue(arrayList2);
                    }
                    ((BottomDateRangeSelector) this.callback).dismiss();
                    return v;
                }
                case 4: {
                    this.onResult((Boolean) object);
                    return v;
                }
                default: {
                    return v;
                }
            }
        }
        catch (Throwable v3) {
            throw sneakyThrow(v3);
        }
    }

    // Rethrows any throwable, including checked I/O exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
