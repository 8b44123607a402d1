/*
 * Lets Compose call ChartActivity.showContent again with the sheet's bills, coroutine scope and
 * sheet state captured at the last call, plus a fresh composer, whenever that call's group has to
 * recompose.
 */
package composable;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Restarts the bills sheet's list (ChartActivity.showContent) when its group is invalidated.
 */
public final class ChartLambda extends Lambda implements Function2 {
    public final ChartActivity activity;
    public final List bills;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;
    public final int changed;
    public final int kind;

    public ChartLambda(ChartActivity activity, List bills, CoroutineScope scope, ModalBottomSheetState sheetState, int changed, int kind) {
        // Arity 2 matches Function2: the composer and an unused second argument.
        super(2);
        this.activity = activity;
        this.bills = bills;
        this.scope = scope;
        this.sheetState = sheetState;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Adds the lowest bit to the saved changed flags before converting them, so the restarted
        // call is composed as a forced recomposition and is not skipped.
        ChartActivity.showContent(this.activity, this.bills, this.scope, this.sheetState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
