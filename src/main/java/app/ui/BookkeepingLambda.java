package app.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.torrenix.ui.chart.v2.ChartActivity;

import app.bill.Bill;
import app.chart.ChartItemsContent;
import app.chart.ChartListItemLambda;
import interaction.GroupHeaderContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One class serving several callbacks; $tagValue selects the behaviour and the four fields are
 * cast per branch. This copy has tag 7, the chart's bills sheet: the bills grouped by day.
 */
public final class BookkeepingLambda extends Lambda implements Function1 {
    public final int $tagValue;

    public final Object $this_newDelegate;

    public final Object $this_apply;

    public final Object $type;
    public final Object $index;

    public BookkeepingLambda(Object first, Object second, Object third, Object fourth, int i) {
        super(1);
        this.$tagValue = i;
        this.$this_newDelegate = first;
        this.$this_apply = second;
        this.$type = third;
        this.$index = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.$tagValue;
        Object index = this.$index;
        Object type = this.$type;
        Object thisApply = this.$this_apply;
        Object newDelegate = this.$this_newDelegate;
        switch (i) {
            default:
                LazyListScope lazyListScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                String noKey = null;
                // Medium-style dates, so bills from the same calendar day share a header.
                DateFormat dateFormat = DateFormat.getDateInstance(2);
                List list = (List) newDelegate;
                Iterable<Object> $this$groupBy$iv = list;
                LinkedHashMap destination$iv$iv = new LinkedHashMap();
                // Group the bills by their formatted date
                for (Object element$iv$iv : $this$groupBy$iv) {
                    String key$iv = dateFormat.format(new Date(((Bill) element$iv$iv).getTimeInMillis()));
                    Object value$iv$iv = destination$iv$iv.get(key$iv);
                    if (value$iv$iv == null) {
                        ArrayList answer = new ArrayList();
                        destination$iv$iv.put(key$iv, answer);
                        value$iv$iv = answer;
                    }
                    ((List) value$iv$iv).add(element$iv$iv);
                }
                Iterable<Map.Entry> $this$fastForEach$iv = destination$iv$iv.entrySet();
                ChartActivity chartActivity = (ChartActivity) thisApply;
                CoroutineScope chartState = (CoroutineScope) type;
                ModalBottomSheetState panelState = (ModalBottomSheetState) index;
                // Each date gets a header item followed by its bills, in the order the dates first
                // appear in the list.
                for (Map.Entry it : $this$fastForEach$iv) {
                    lazyListScope.item(noKey, noKey, (Function3) ComposableLambdaKt.composableLambdaInstance(-1146492470, true, new GroupHeaderContent(6, it)));
                    List list2 = (List) it.getValue();
                    Function1 keyFlags = item -> null;
                    lazyListScope.items(list2.size(), null, new ChartListItemLambda(keyFlags, list2, 2), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ChartItemsContent(list2, chartActivity, chartState, panelState)));
                }
                return unitResult;
        }
    }
}
