/*
 * Fills a LazyColumn for the chart screen from values captured at construction. The only
 * constructor fixes kind 1, so invoke always takes its default branch. That branch adds one header
 * item built from the Integer, the second list, the activity, the scope, the sheet state and the
 * DateFormat. It then adds either one row per entry of the first list or a single summary item.
 */
package app.ui.clickable;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.torrenix.ui.chart.v2.ChartActivity;

import app.chart.ChartItemContent;

import app.chart.ChartListItemLambda;

import app.chart.SummaryComposables;

import app.lazy.LazyItemBlock;

import java.text.DateFormat;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * One-argument callback whose behaviour depends on kind. Kind 1 fills the chart screen's
 * LazyColumn; this copy has kind 1 only (kind 0, a focus handler of Compose's text fields, is a
 * library internal).
 */
public final class ChartInputLambda extends Lambda implements Function1 {

    public final int kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final CoroutineScope p4;
    public final Object p5;
    public final Object p6;

    /**
     * Callers must keep this order. p0 is the list that becomes rows, while p2 is a separate list
     * given only to the header.
     */
    public ChartInputLambda(List p0, Integer p1, List p2, ChartActivity p3, CoroutineScope p4, ModalBottomSheetState p5, DateFormat p6) {
        super(1);
        this.kind = 1;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object p6 = this.p6;
        // The local names do not match the fields: p1 holds this.p2, p2 holds this.p3, p3 holds
        // this.p5 and p5 holds this.p1. The casts below follow the constructor's types, not these
        // names.
        Object data = this.p0;
        Object p1 = this.p2;
        Object p2 = this.p3;
        Object p3 = this.p5;
        Object p5 = this.p1;
        switch (kind) {
            default:
                LazyListScope listScope = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                Integer integer = (Integer) p5;
                List list = (List) p1;
                ChartActivity activity = (ChartActivity) p2;
                CoroutineScope chartScope = this.p4;
                ModalBottomSheetState chartState = (ModalBottomSheetState) p3;
                DateFormat format = (DateFormat) p6;
                // The header is always added first, with no key or content type. The fixed number
                // given to composableLambdaInstance is the group key Compose uses to track this
                // lambda across recompositions.
                listScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(494731650, true, new ChartItemContent(integer, list, activity, chartScope, chartState, format)));
                List listData = (List) data;
                // With three entries, items(3, ...) adds three rows after the header. With zero
                // entries, only the summary item follows the header.
                if (!((Collection) listData).isEmpty()) {
                    // Ignores its argument and always yields null. ChartListItemLambda takes it
                    // with the list, in the content-type slot of items, while the key slot stays
                    // null.
                    Function1 flagStore = item -> null;
                    listScope.items(listData.size(), null, new ChartListItemLambda(flagStore, listData, 0), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemBlock(listData, 1, activity)));
                } else {
                    listScope.item(null, null, (Function3) SummaryComposables.summaryLambda);
                }
                return unit;
        }
    }
}
