/*
 * Handles a tap on a chart filter chip by what the chip's item is. A date range item builds a
 * range selector, gives it a listener that keeps the activity and the selector, and shows it under
 * the tag date_range; any other item launches, in the given scope, the coroutine built from the
 * sheet state.
 */
package app.lazy;

import androidx.compose.material.ModalBottomSheetState;

import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.common.BottomDateRangeSelector;

import app.chart.ChartDataSetBase;
import app.chart.DateRangeFilterArgs;
import app.chart.RefreshCoroutineKt;
import billing.BudgetTask;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A filter chip's tap: the date chip opens the range selector, whose choice replaces the date
 * filter (BudgetTask kind 5); the category chip opens the category filter sheet.
 */
public final class ChipClickAction extends Lambda implements Function0 {
    public final ChartDataSetBase item;
    public final ChartActivity activity;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;
    public final int kind;

    public ChipClickAction(ChartDataSetBase item, ChartActivity activity, CoroutineScope scope, ModalBottomSheetState sheetState, int kind) {
        super(0);
        this.item = item;
        this.activity = activity;
        this.scope = scope;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.item instanceof DateRangeFilterArgs) {
            BottomDateRangeSelector selector = new BottomDateRangeSelector();
            selector.setDateRangeListener(new BudgetTask(this.activity, 5, selector));
            // The selector is a new instance on each tap, so no state carries over between
            // openings.
            selector.show(this.activity.getSupportFragmentManager(), "date_range");
        } else {
            // launch returns at once; the sheet change happens in the coroutine, so invoke does
            // not wait for it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RefreshCoroutineKt.refresh(this.sheetState));
        }
        return Unit.INSTANCE;
    }
}
