/*
 * Supplies the bills sheet's body on each composition. It reads the list stored under
 * "dailyItem_list_4_show" in the activity's sheetStates, then passes it with the coroutine scope
 * and sheet state to ChartActivity.showContent.
 */
package runtime;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * The bills sheet's content: the bills put under "dailyItem_list_4_show", listed by day.
 */
public final class SheetLambda extends Lambda implements Function3 {
    public final ChartActivity activity;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;
    public final int kind;

    public SheetLambda(ChartActivity activity, CoroutineScope scope, ModalBottomSheetState sheetState, int kind) {
        super(3);
        this.activity = activity;
        this.scope = scope;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        // The list is read on every call, so the sheet shows whatever was last stored under this
        // key; a key that was never stored gives null here.
        List bills = (List) this.activity.sheetStates.get("dailyItem_list_4_show");
        ChartActivity.showContent(this.activity, bills, this.scope, this.sheetState, (Composer) composer, 8);
        return Unit.INSTANCE;
    }
}
