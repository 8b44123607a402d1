/*
 * Reacts to a tap on one bill in a chart bottom sheet: it starts the sheet coroutine in the given
 * scope, then opens the detail screen with the bill put under the extra key item.
 */
package app.lazy;

import android.content.Intent;

import androidx.compose.material.ModalBottomSheetState;

import com.torrenix.ui.chart.v2.ChartActivity;

import app.bill.Bill;
import app.chart.ReloadCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A bill's tap in the chart's bills sheet: the sheet closes and the bill's detail opens.
 */
public final class ItemClickAction extends Lambda implements Function0 {
    public final ChartActivity activity;
    public final Bill bill;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;
    public final int kind;

    public ItemClickAction(ChartActivity activity, Bill bill, CoroutineScope scope, ModalBottomSheetState sheetState, int kind) {
        super(0);
        this.activity = activity;
        this.bill = bill;
        this.scope = scope;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // launch does not block, so the detail activity is started while the sheet coroutine may
        // still be running.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ReloadCoroutineKt.reload(this.sheetState));
        // The detail screen is named by its class name string, not by a class reference.
        Intent intent = new Intent().setClassName(this.activity, "com.torrenix.ui.daily.ItemDetailActivity");
        intent.putExtra("item", this.bill);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
