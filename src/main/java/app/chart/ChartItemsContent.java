/*
 * Renders one row of a lazy list of bills. It is invoked with the item scope, the item index, the
 * composer and change flags, looks up the Bill at that index in `items`, and shows the bill's
 * category title, remark and formatted amount side by side. The row fills the parent's width, has
 * vertical padding of 8, and is clickable through an ItemClickAction built from the activity, the
 * bill, the scope and the bottom-sheet state. A row whose inputs are unchanged is skipped when the
 * composer allows it.
 */
package app.chart;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.math.BigDecimal;
import java.util.List;

import app.bill.Bill;
import app.lazy.ItemClickAction;
import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ChartItemsContent extends Lambda implements Function4 {
    public final ModalBottomSheetState modalSheetState;
    public final ChartActivity activity;
    public final CoroutineScope scope;
    public final List items;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        LazyItemScope itemScope = (LazyItemScope) object;
        int n2 = ((Number) object2).intValue();
        Composer themeScope2 = (Composer) object3;
        int n3 = ((Number) object4).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        int n;
        // When the scope bits of the incoming flags are empty, the composer is asked directly. It
        // returns 4 if itemScope changed and 2 if it did not, and that value is merged into n.
        if ((n3 & 0xE) == 0) {
            n = (themeScope2.changed(itemScope) ? 4 : 2) | n3;
        } else {
            n = n3;
        }
        Composer skipState;
        // nothing changed since the last composition: reuse the previous group
        if ((((n3 & 0x70) == 0 ? n | (themeScope2.changed(n2) ? 32 : 16) : n) & 0x2DB) == 146
                && (skipState = themeScope2).getSkipping()) {
            // The index bits come from changed(n2): 32 if the index changed, 16 if not. The 0x2DB
            // mask drops the bits 4 and 32. With incoming 128, an unchanged row gives 128|2|16 =
            // 146 and may skip. A changed scope gives 148, which masks to 144, so the row
            // recomposes.
            skipState.skipToGroupEnd();
        } else {
            // n2 must be a valid position in items. A stale index throws from List.get.
            Bill bill = (Bill) this.items.get(n2);
            Modifier itemModifier = ComposeDp.clickable(ComposeDp.padding(itemScope.fillParentMaxWidth(Modifier.Companion, 1.0F), 0, 8, 0, 8),
                    new ItemClickAction(this.activity, bill, this.scope, this.modalSheetState, 3));
            // The bill's category, remark and amount in a row (the first commit lays them out with
            // constraintlayout-compose, which is not served).
            RowKt.Row(itemModifier, null, null, (rowScope, composer, rowChanged) -> {
                TextKt.Text(bill.getCategory().getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                TextKt.Text(bill.getRemark(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                // The amount is wrapped in a BigDecimal before formatting, with false and 14
                // passed through unchanged.
                TextKt.Text(AppHelpers.formatCurrencyDefault(new BigDecimal(bill.getAmount()), false, 14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }, themeScope2, 0, 6);
        }
        return Unit.INSTANCE;
    }

    /**
     * items must hold Bill objects, because invoke casts each element it fetches.
     */
    public ChartItemsContent(List list,
                             ChartActivity chartActivity,
                             CoroutineScope taskScope,
                             ModalBottomSheetState sheetState) {
        super(4);
        this.items = list;
        this.activity = chartActivity;
        this.scope = taskScope;
        this.modalSheetState = sheetState;
    }


}
