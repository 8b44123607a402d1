/*
 * Renders one bill row of a lazy list with a constraint-based layout. It fetches the Bill at the
 * given index and builds a full-width, vertically padded, clickable modifier around an
 * ItemClickAction. It then remembers a LayoutMeasurer, a ConstraintScope and a boolean state
 * starting at false across compositions. These three feed Guards.rememberMeasurePolicy, and the
 * pair it returns gives the layout policy and a callback. MultiMeasureLayout then draws the bill
 * through a LayoutContent built from the constraint scope, the callback and the bill.
 */
package app.chart;

import androidx.compose.ui.layout.LayoutKt;

import app.bill.Bill;
import app.lazy.ItemClickAction;
import app.lazy.ItemScope;
import app.splitinstall.ComposeUtils;
import app.ui.clickable.LayoutContent;
import app.util.LayoutPolicy;
import callbacks.Callback0;
import callbacks.Callback4;
import checks.Guards;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.hh1;
import composition.ComposerState;
import composition.ThemeScope;
import constraints.ConstraintScope;
import constraints.LayoutMeasurer;
import coroutines.TaskScope;
import java.util.List;
import lambdas.LambdaBase;
import lambdas.ModifierActions;
import material.SheetState;
import results.ResultPair;
import results.UnitResult;
import sentinels.EmptyValue;
import spacing.Paddings;
import state.StateHolder;
import ui.UiHelpers;
import ui.UiModifier;

public final class ChartItemsContent extends LambdaBase implements Callback4 {
    public final SheetState modalSheetState;
    public final ChartActivity activity;
    public final TaskScope scope;
    public final List items;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        ItemScope itemScope = (ItemScope) object;
        int n2 = ((Number) object2).intValue();
        ThemeScope themeScope2 = (ThemeScope) object3;
        int n3 = ((Number) object4).intValue();
        Guards.checkParameter(itemScope, "$this$items");
        int n;
        // When the scope bits of n3 are empty, the composer decides: 4 if itemScope changed, 2 if
        // not.
        if ((n3 & 0xE) == 0) {
            n = (((ComposerState) themeScope2).changed(itemScope) ? 4 : 2) | n3;
        } else {
            n = n3;
        }
        ComposerState skipState;
        // nothing changed since the last composition: reuse the previous group
        if ((((n3 & 0x70) == 0 ? n | (((ComposerState) themeScope2).changedInt(n2) ? 32 : 16) : n) & 0x2DB) == 146
                && (skipState = (ComposerState) themeScope2).isSkipping()) {
            // With incoming 128, an unchanged scope and index give 146 and the row may skip. A
            // changed index adds 32 instead of 16, which masks to 130, and the row recomposes.
            skipState.skipToGroupEnd();
        } else {
            // n2 must be a valid position in items.
            Bill bill = (Bill) this.items.get(n2);
            UiModifier itemModifier = ModifierActions.withHandler(Paddings.padSymmetric(UiHelpers.itemWidth(itemScope), 0, 8),
                    new ItemClickAction(this.activity, bill, this.scope, this.modalSheetState, 3));
            ComposerState composerState = (ComposerState) themeScope2;
            // This outer group stays open until the endGroup after MultiMeasureLayout, and the two
            // must stay paired.
            composerState.startGroup(-270267587);
            // Each remembered value sits in its own group. The slots are read back by position, so
            // these three blocks must keep their order between compositions.
            composerState.startGroup(-3687241);
            Object measurerValue = composerState.rememberedValue();
            EmptyValue empty = hh1.o;
            // An identity match with `empty` marks the first composition. Only then is a new
            // LayoutMeasurer created and stored, so later passes get the same instance.
            if (measurerValue == empty) {
                measurerValue = new LayoutMeasurer();
                composerState.updateRememberedValue(measurerValue);
            }
            composerState.endGroup(false);
            LayoutMeasurer measurer = (LayoutMeasurer) measurerValue;
            composerState.startGroup(-3687241);
            Object scopeValue = composerState.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = new ConstraintScope();
                composerState.updateRememberedValue(scopeValue);
            }
            composerState.endGroup(false);
            ConstraintScope constraintScope = (ConstraintScope) scopeValue;
            composerState.startGroup(-3687241);
            Object stateValue = composerState.rememberedValue();
            if (stateValue == empty) {
                // The boolean state is created once, starting false, and is handed to the measure
                // policy with the scope and measurer.
                stateValue = ComposeUtils.stateOf(Boolean.FALSE);
                composerState.updateRememberedValue(stateValue);
            }
            composerState.endGroup(false);
            // The pair's first element is the layout policy. The second is a callback passed into
            // the content lambda.
            ResultPair pair = Guards.rememberMeasurePolicy(constraintScope, (StateHolder) stateValue, measurer, themeScope2);
            LayoutPolicy layoutPolicy = (LayoutPolicy) pair.first;
            Callback0 callback0 = (Callback0) pair.second;
            // The measurer is used twice: in the modifier's SemanticsBlock and, through the
            // policy, for measuring.
            LayoutKt.MultiMeasureLayout(d_2.D0(itemModifier, false, new SemanticsBlock(measurer, 1)),
                    e_2.o(themeScope2, -819894182, new LayoutContent(constraintScope, 0, callback0, bill, 9)), layoutPolicy, themeScope2, 48, 0);
            composerState.endGroup(false);
        }
        return UnitResult.INSTANCE;
    }

    public ChartItemsContent(List list,
                             ChartActivity chartActivity,
                             TaskScope taskScope,
                             SheetState sheetState) {
        super(4);
        this.items = list;
        this.activity = chartActivity;
        this.scope = taskScope;
        this.modalSheetState = sheetState;
    }


}
