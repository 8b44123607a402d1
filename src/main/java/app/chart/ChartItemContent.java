/*
 * Content of one lazy-list item in the chart section. It builds a full-width column, padded
 * through ComposeDp.padding with 8, 0, 8 and 4, whose background is the theme's surface colour.
 * Inside is a FlowRow whose entries come from ChartFlowRow, then a TabRow with dataSetIndex
 * selected and tabs from ChartBackupLambda. The activity, coroutine scope, bottom sheet state and
 * date format are only handed on to those child lambdas.
 */
package app.chart;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.text.DateFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import tasks.ChartBackupLambda;

public final /* synthetic */ class ChartItemContent extends Lambda implements Function3 {
    /**
     * Unboxed when passed to TabRow as the selected index, so a null here throws during
     * composition.
     */
    public final /* synthetic */ Integer $dataSetIndex;
    public final /* synthetic */ List $legendItems;
    public final /* synthetic */ ChartActivity $this_ChartSection;
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ ModalBottomSheetState $sheetState;
    public final /* synthetic */ DateFormat $dateFormat;

    public ChartItemContent(Integer num, List list, ChartActivity chartActivity, CoroutineScope scope, ModalBottomSheetState sheetState, DateFormat dateFormat) {
        super(3);
        this.$dataSetIndex = num;
        this.$legendItems = list;
        this.$this_ChartSection = chartActivity;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$dateFormat = dateFormat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        Composer skippingComposer;
        // 0x51 keeps bits 64, 16 and 1, and the test passes only when bit 16 alone of those is
        // set. For example, changed 16 gives 16, and if the composer is skipping the previous
        // output is kept; changed 17 gives 17, so the column is rebuilt.
        if ((changed & 0x51) == 16 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier filledModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            float padding = 8;
            Modifier paddedModifier = ComposeDp.padding(filledModifier, padding, 0, padding, 4);
            // The colours are read through the composer from the LocalColors composition local, so
            // a theme colour change recomposes this item.
            ProvidableCompositionLocal localColors = ColorsKt.getLocalColors();
            Composer composerImpl = composer;
            Modifier columnModifier = ComposeDp.background(paddedModifier, ((Colors) composerImpl.consume(localColors)).getSurface());
            List legendItems = this.$legendItems;
            ChartActivity chartActivity = this.$this_ChartSection;
            CoroutineScope scope = this.$scope;
            ModalBottomSheetState sheetState = this.$sheetState;
            DateFormat dateFormat = this.$dateFormat;
            // Both children are emitted with column, the composer handed to the column body, so
            // they are laid out inside this column in order: legend row first, tab row below.
            ColumnKt.Column(columnModifier, null, null, (columnScope, column, columnChanged) -> {
                FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth(modifier, 1.0F), null, null, 0,
                        (Function3) ComposableLambdaKt.composableLambda(column, 1077598071, true, new ChartFlowRow(legendItems, chartActivity, scope, sheetState, dateFormat)), column, 24582, 14);
                Integer dataSetIndex = this.$dataSetIndex;
                // The tab row reads the surface colour again through the inner composer, so it
                // matches the column background.
                TabRowKt.TabRow(dataSetIndex, null, ((Colors) column.consume(localColors)).getSurface(), 0L, null, null,
                        (Function2) ComposableLambdaKt.composableLambda(column, 1981847988, true, new ChartBackupLambda(dataSetIndex, 11, chartActivity)), column, 1572864, 58);
                return Unit.INSTANCE;
            }, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
