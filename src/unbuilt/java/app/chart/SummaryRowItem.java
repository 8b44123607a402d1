/*
 * Draws one row of a per-period summary list. For the given index it takes the PeriodSlice from
 * `summaries`. It shows the slice's date range in a weighted column, then the expense amount, the
 * income amount and the balance, each only when the shared ChartSection enables it, and ends with
 * a divider. The row and column layout nodes are emitted by hand. Each node gets a layout policy,
 * density, layout direction and view configuration from the composition locals, and is created on
 * first insertion and reused afterwards. The composer's groups must open and close in the order
 * shown, because each conditional part sits in its own group.
 */
package app.chart;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.lazy.ItemScope;
import app.splitinstall.ComposeUtils;
import app.ui.clickable.NodeFactory;
import app.util.AppHelpers;
import app.util.LayoutPolicy;

import callbacks.Callback4;
import checks.Guards;
import composables.ContentBlock;

import composition.BillingRunnable;
import composition.ComposerState;
import composition.LocalKey;
import composition.NodeApplier;
import composition.ThemeScope;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lambdas.LambdaBase;
import layout.Arrangements;
import layout.ColumnPolicies;
import layout.RowPolicies;
import layout.RowScopeImpl;
import layout.Sizing;
import material.Palette;
import material.Texts;
import material.ThemeLocals;
import misc.ComposeGroups;
import nodes.NodeSetters;
import results.UnitResult;
import spacing.Paddings;
import text.TextAlignment;
import ui.EmptyModifier;
import ui.HorizontalAlign;
import ui.NodeSetter;
import ui.UiHelpers;
import ui.UiModifier;
import units.LayoutDir;
import units.ScreenDensity;

public final class SummaryRowItem extends LambdaBase implements Callback4 {
    public final long color;
    public final ChartSection chartData;
    public final DateFormat dateFormat;
    public final List summaries;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        ItemScope itemScope = (ItemScope) object;
        int n3 = ((Number) object2).intValue();
        ThemeScope themeScope = (ThemeScope) object3;
        int n4 = ((Number) object4).intValue();
        Guards.checkParameter(itemScope, "$this$items");
        int n;
        // If the scope bits of n4 are empty, the composer decides: 4 when itemScope changed, 2
        // when it did not.
        if ((n4 & 0xE) == 0) {
            n = (((ComposerState) themeScope).changed(itemScope) ? 4 : 2) | n4;
        } else {
            n = n4;
        }
        ComposerState skipState;
        // nothing changed since the last composition: reuse the previous group
        if ((((n4 & 0x70) == 0 ? n | (((ComposerState) themeScope).changedInt(n3) ? 32 : 16) : n) & 0x2DB) == 146
                && (skipState = (ComposerState) themeScope).isSkipping()) {
            // With 128 in n4 and nothing changed, the flags become 146 and the row may skip. A
            // changed index gives 162, which masks to 130, and the row recomposes.
            skipState.skipToGroupEnd();
        } else {
            // n3 must be a valid position in summaries.
            PeriodSlice periodSlice = (PeriodSlice) this.summaries.get(n3);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The row fills the width, wraps its height and has vertical padding of 4.
            UiModifier rowModifier = Paddings.padSymmetric(Sizing.wrapHeight(Sizing.fillWidth(modifier, 1.0F)), 0, 4);
            ComposerState composerState = (ComposerState) themeScope;
            composerState.startGroup(693286680);
            // The row lays out from the start, using AppHelpers.rowAlignment for its children.
            LayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, AppHelpers.rowAlignment, themeScope);
            composerState.startGroup(-1323940314);
            LocalKey densityKey = CompositionLocalsKt.LocalDensity;
            ScreenDensity density = (ScreenDensity) composerState.consume(densityKey);
            LocalKey directionKey = CompositionLocalsKt.LocalLayoutDirection;
            LayoutDir direction = (LayoutDir) composerState.consume(directionKey);
            LocalKey configKey = CompositionLocalsKt.LocalViewConfiguration;
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerState.consume(configKey);
            NodeFactory nodeFactory = NodeSetters.factory;
            ContentBlock rowContent = LayoutKt.materializerOf(rowModifier);
            // A composer whose applier is not a NodeApplier cannot host layout nodes. In that case
            // invalidApplier reports it and the throw ends the method. The same result is reused
            // for the column below.
            boolean hasApplier = composerState.applier instanceof NodeApplier;
            if (!hasApplier) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composerState.startNode();
            // While inserting, a new node is made from the shared factory. On recomposition the
            // existing node is reused instead.
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            composerState.nodeExpected = false;
            NodeSetter policySetter = NodeSetters.policySetter;
            // The policy, density and direction are written into the row node through their
            // setters. The view configuration goes in through the updater passed to emitContent.
            ComposeUtils.setNodeValue(themeScope, rowPolicy, policySetter);
            NodeSetter densitySetter = NodeSetters.densitySetter;
            ComposeUtils.setNodeValue(themeScope, density, densitySetter);
            NodeSetter directionSetter = NodeSetters.directionSetter;
            ComposeUtils.setNodeValue(themeScope, direction, directionSetter);
            NodeSetter configSetter = NodeSetters.configSetter;
            UiHelpers.emitContent(0, rowContent, UiHelpers.updater(themeScope, viewConfiguration, configSetter, composerState, themeScope), themeScope, composerState, 2058660585);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // The date column is weighted in the row the same way as each amount text, so the
            // visible parts share the row's width.
            UiModifier columnModifier = Sizing.wrapHeight(UiHelpers.weighted(rowScope, modifier));
            HorizontalAlign columnAlignment = AppHelpers.centerVertically;
            composerState.startGroup(-483455358);
            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, columnAlignment, themeScope);
            composerState.startGroup(-1323940314);
            // The locals are read again for the column node, which needs its own copies set into
            // it.
            ScreenDensity columnDensity = (ScreenDensity) composerState.consume(densityKey);
            LayoutDir columnDirection = (LayoutDir) composerState.consume(directionKey);
            ViewConfiguration columnConfiguration = (ViewConfiguration) composerState.consume(configKey);
            ContentBlock columnContent = LayoutKt.materializerOf(columnModifier);
            if (!hasApplier) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composerState.startNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            composerState.nodeExpected = false;
            ComposeUtils.setNodeValue(themeScope, columnPolicy, policySetter);
            ComposeUtils.setNodeValue(themeScope, columnDensity, densitySetter);
            ComposeUtils.setNodeValue(themeScope, columnDirection, directionSetter);
            ComposeUtils.setNodeValue(themeScope, columnConfiguration, configSetter);
            composerState.endNode();
            UiHelpers.emitContent(0, columnContent, new BillingRunnable(themeScope), themeScope, composerState, 2058660585);
            // The date text uses a font size of 10 sp.
            long fontSize = ComposeUtils.sp(10);
            Date date = (Date) periodSlice.range.getLower();
            DateFormat format = this.dateFormat;
            // The text is the lower and upper dates, each formatted with dateFormat and joined by
            // " - ". Both bounds must be Date objects.
            String rangeText = ComposeGroups.concat(format.format(date), " - ", format.format((Date) periodSlice.range.getUpper()));
            long textColor;
            // the first period is highlighted
            if (n3 == 0) {
                // Each branch has its own group key, so the highlighted and plain cases keep
                // separate slots.
                composerState.startGroup(813977373);
                textColor = ((Palette) composerState.consume(ThemeLocals.palette)).highlightColor();
                composerState.endGroup(false);
            } else {
                composerState.startGroup(813977479);
                textColor = ((Palette) composerState.consume(ThemeLocals.palette)).textColor();
                composerState.endGroup(false);
            }
            Texts.text(rangeText, null, textColor, fontSize, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, themeScope, 3072,
                    0, 130546);
            ComposeGroups.endGroups(composerState, false, true, false, false);
            // Each amount part has its own group whether or not its flag is on, which keeps later
            // group positions steady when flags change.
            composerState.startGroup(-996754785);
            ChartSection section = this.chartData;
            boolean showExpense = section.showExpense;
            AmountSummary expenseSummary = periodSlice.expenseSummary;
            // The stored expense amount is negated, so 30 shows as -30. checkNotNull fails if the
            // flag is on but the slice has no expense summary.
            if (showExpense) {
                BigDecimal bigDecimal = BigDecimal.ZERO;
                Guards.checkNotNull(expenseSummary);
                BigDecimal bigDecimal2 = bigDecimal.subtract(expenseSummary.amount);
                Guards.checkExpression(bigDecimal2, "ZERO.subtract(summary.expenseSummary!!.amount)");
                Texts.text(AppHelpers.formatCurrencyWithDefaults(bigDecimal2, false, 14), Sizing.wrapHeight(UiHelpers.weighted(rowScope, modifier)), 0L, this.color, null, null, null, 0L, null,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, themeScope, 3072, 0, 130548);
            }
            composerState.endGroup(false);
            composerState.startGroup(-996754241);
            boolean showIncome = section.showIncome;
            AmountSummary incomeSummary = periodSlice.incomeSummary;
            // Income is formatted as stored, with no sign change, and must be present when the
            // flag is on.
            if (showIncome) {
                Guards.checkNotNull(incomeSummary);
                Texts.text(AppHelpers.formatCurrencyWithDefaults(incomeSummary.amount, false, 14), Sizing.wrapHeight(UiHelpers.weighted(rowScope, modifier)), ((Palette) composerState.consume(ThemeLocals.palette)).highlightColor(), this.color, null, null,
                        null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, themeScope, 3072, 0, 130544);
            }
            composerState.endGroup(false);
            composerState.startGroup(774275047);
            // The balance appears only when both flags are on. It is income minus the absolute
            // expense, so income 100 with expense 30 or -30 gives 70.
            if (section.showExpense && showIncome) {
                Guards.checkNotNull(incomeSummary);
                Guards.checkNotNull(expenseSummary);
                BigDecimal expenseAmount = expenseSummary.amount.abs();
                BigDecimal balance = incomeSummary.amount.subtract(expenseAmount);
                Guards.checkExpression(balance, "summary.incomeSummary!!.\u2026                        )");
                Texts.text(AppHelpers.formatCurrencyWithDefaults(balance, false, 14), Sizing.wrapHeight(UiHelpers.weighted(rowScope, modifier)), 0L, this.color, null, null, null, 0L, null,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, themeScope, 3072, 0, 130548);
            }
            ComposeGroups.endGroups(composerState, false, false, true, false);
            composerState.endGroup(false);
            // A divider with default arguments closes every row.
            ComposeUtils.divider(null, 0L, 0.0F, 0.0F, themeScope, 0, 15);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * summaries must hold PeriodSlice items, because invoke casts the element at each index.
     */
    public SummaryRowItem(ArrayList list,
                          ChartSection chartSection,
                          long l,
                          DateFormat dateFormat) {
        super(4);
        this.summaries = list;
        this.chartData = chartSection;
        this.color = l;
        this.dateFormat = dateFormat;
    }



}
