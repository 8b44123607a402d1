/*
 * Emits one selected filter chip per chart data set in items, as the body of a flow row. Each chip
 * shares the activity, coroutine scope and bottom sheet state through its ChipClickAction.
 * ChartItemAction also receives the whole items list, and ChipLabel receives the date format. The
 * chip colours are rebuilt on each pass from the current primary colour.
 */
package app.chart;

import androidx.compose.material.ChipDefaults;
import androidx.compose.material.ChipKt;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.text.DateFormat;
import java.util.List;

import app.lazy.ChipClickAction;
import billing.ChartItemAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Three-argument lambda whose first argument, the flow row scope, is not read.
 */
public final class ChartFlowRow extends Lambda implements Function3 {
    public final List items;
    public final ChartActivity activity;
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;
    public final DateFormat dateFormat;

    public ChartFlowRow(List list, ChartActivity activity, CoroutineScope scope, ModalBottomSheetState sheetState, DateFormat dateFormat) {
        super(3);
        this.items = list;
        this.activity = activity;
        this.scope = scope;
        this.sheetState = sheetState;
        this.dateFormat = dateFormat;
    }

    @Override
    public final Object invoke(Object flowRowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Composer composerImpl;
        // Nothing is emitted again when the composer allows skipping.
        if ((changed & 0x51) == 16 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Every element must be a ChartDataSetBase, or the unchecked cast fails with
            // ClassCastException. An empty list emits no chips.
            for (ChartDataSetBase item : (List<ChartDataSetBase>) this.items) {
                Modifier modifier = Modifier.Companion;
                float zero = 0;
                // The first padding value is 4 and the other three are zero.
                Modifier padding = ComposeDp.padding(modifier, 4, zero, zero, zero);
                ProvidableCompositionLocal local = ColorsKt.getLocalColors();
                // Reading the colours through consume ties this content to the local colour
                // scheme, so a theme change recomposes the chips with the new primary colour.
                long color = ((Colors) composer.consume(local)).getPrimary();
                // ColorKt.Color(0) builds a fully transparent colour from the ARGB int 0, and it
                // is passed along with the primary colour.
                SelectableChipColors chipColors = ChipDefaults.INSTANCE.filterChipColors(ColorKt.Color(0), color, composer, 443);
                ChipKt.FilterChip(true, new ChipClickAction(item, this.activity, this.scope, this.sheetState, 2), padding, false, null, null, chipColors,
                        null, null,
                        ComposableLambdaKt.composableLambda(composer, -1930575987, true, new ChartItemAction(item, this.activity, this.items, 2)),
                        ComposableLambdaKt.composableLambda(composer, -1187680300, true, new ChipLabel(item, this.dateFormat, this.activity, 3)), composer, 117440902, 54,
                        632);
            }
        }
        return Unit.INSTANCE;
    }

}
