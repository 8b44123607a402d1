/*
 * Composable pieces of the chart screen, chosen by the kind fixed at construction and its payload.
 * invoke routes kinds 0, 1 and 3 to composedModifier, which returns a remembered
 * DefaultBringIntoViewNode, a remembered BringIntoViewModifierNode or an animated indicator
 * modifier. Kind 6 and every unmatched kind go to composeItem, which builds either a
 * constraint-laid-out item for a map entry or the chart header row. The remaining kinds draw a
 * button label, set a node's modifier, forward a Drive result to a callback or render the scaffold
 * body.
 */
package app.ui.scroll;

import androidx.compose.ui.platform.f2_2;
import androidx.compose.ui.platform.g1_2;

import com.torrenix.ui.chart.v2.ChartActivity;
import com.google.android.gms.internal.ads.hh1;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.api.services.drive.model.File;
import com.hg.moneymanager.budgetapp.R;

import animation.AnimatedValue;
import animation.AnimationHelpers;
import animation.EasingCurve;
import animation.Easings;
import animation.Tween;

import backup.SemanticsScope;

import base.UnitResult;
import base.ValuePair;

import app.chart.ChartSemanticsLambda;
import app.chart.LineChartDataSet;

import clickable.ActionLambda;
import app.ui.clickable.ContentLambda;
import app.ui.clickable.SingletonFactory;

import common.CommonUtils;

import composable.ContentBlock;

import constraint.ConstraintMeasurer;
import constraint.ConstraintScope;

import effects.ComposeHelpers;

import flow.FlowHelper;

import foundation.Arrangements;
import foundation.ButtonRowScope;
import foundation.ChartInput;
import foundation.InnerPadding;
import foundation.RowContent;
import foundation.SizeModifiers;
import foundation.TypefaceSpec;

import functions.Callback0;
import functions.Callback2;
import functions.Callback3;

import groups.GroupHelpers;

import java.util.Map;

import layout.NodeSetters;

import lazy.LazyItem;

import material.ColorLocals;
import material.ColorPalette;
import material.IndicatorPosition;
import material.TextViews;

import runtime.BillingRunnable;
import runtime.ComposerState;
import runtime.NodeApplier;
import app.ui2.ThemeScope;

import app.splitinstall.ComposeUtils;

import scope.ChartListener;

import spacing.PaddingModifiers;

import state.MutableValue;

import support.ActionBarHelper;
import support.LambdaBase;

import text.TextAlignment;

import ui.EmptyModifier;
import ui.ModifierUtils;
import ui.UiModifier;

import unit.DensityInfo;
import unit.Direction;
import unit.DpValue;

import util.AlignmentPresets;
import util.MeasureRule;

public final class ChartComposables extends LambdaBase implements Callback3 {
    /**
     * Fixes the branch taken in invoke, composedModifier and composeItem.
     */
    public final int kind;
    /**
     * Its type depends on kind: BringIntoViewHandle (0), BringIntoViewRequester (1), String (2),
     * IndicatorPosition (3), UiModifier (4), Callback2 (5), Map.Entry (6), ChartActivity (7) or
     * LineChartDataSet for any other kind.
     */
    public final Object payload;

    public ChartComposables(int kind, Object payload) {
        super(3);
        this.kind = kind;
        this.payload = payload;
    }

    public final UiModifier composedModifier(UiModifier $receiver, ThemeScope $composer) {
        Object v;
        // Sentinel that nextSlot returns for a slot holding no value yet.
        FlowHelper empty = hh1.o;
        int kind = this.kind;
        Object obj = this.payload;

        switch (kind) {
            case 1: {
                CommonUtils.checkNotNullParameter($receiver, "$this$composed");
                ComposerState composer = (ComposerState) $composer;
                composer.startGroup(-852052847);
                ViewBringIntoViewResponder parent = ChartListener.rememberResponder(composer);
                composer.startGroup(1157296644);
                boolean changed = composer.changed(parent);
                v = composer.nextSlot();
                // A new node is built on first composition or when the remembered responder
                // changes, and otherwise the stored node is reused.
                if (changed || v == empty) {
                    v = new BringIntoViewModifierNode(parent);
                    composer.updateValue(v);
                }
                composer.endGroup(false);
                BringIntoViewModifierNode modifier0 = (BringIntoViewModifierNode) v;
                // The requester is set outside the remembered block, so every recomposition
                // updates it, even on a reused node.
                modifier0.requester = (BringIntoViewRequester) obj;
                composer.endGroup(false);
                break;
            }
            case 0: {
                CommonUtils.checkNotNullParameter($receiver, "$this$composed");
                ComposerState composer = (ComposerState) $composer;
                composer.startGroup(-992853993);
                ViewBringIntoViewResponder parent0 = ChartListener.rememberResponder(composer);

                composer.startGroup(1157296644);
                boolean changed0 = composer.changed(parent0);
                v = composer.nextSlot();
                // Follows the same rule as kind 1, so a new node is built only on first use or
                // when the responder changes.
                if (changed0 || v == empty) {
                    v = new DefaultBringIntoViewNode(parent0);
                    composer.updateValue(v);
                }
                composer.endGroup(false);
                DefaultBringIntoViewNode modifier = (DefaultBringIntoViewNode) v;
                final BringIntoViewHandle modifier1 = (BringIntoViewHandle) obj;
                // Only a BringIntoViewSource handle starts an effect keyed on that handle, with an
                // ActionLambda holding the handle and the node, and any other handle adds no
                // effect.
                if (modifier1 instanceof BringIntoViewSource) {
                    ComposeHelpers.effect(
                            modifier1,
                            new ActionLambda(modifier1, 8, modifier), composer
                    );
                }
                composer.endGroup(false);
                // This branch returns directly, while kind 1 leaves its node in v and returns it
                // after the switch.
                return modifier;
            }

            // In invoke, only kind 3 reaches this branch.
            default: {
                CommonUtils.checkNotNullParameter($receiver, "$this$composed");
                ComposerState composer = (ComposerState) $composer;
                composer.startGroup(-398757863);
                IndicatorPosition position = (IndicatorPosition) obj;
                float f1 = position.width;
                EasingCurve easing = Easings.DEFAULT;
                // Width and left offset are animated with identical tween(250, easing, 2) specs,
                // so a change of position moves both in step.
                final AnimatedValue widthState = AnimationHelpers.animateDp(f1, ComposeHelpers.tween(250, easing, 2), composer);
                float f2 = position.left;
                Tween tween1 = ComposeHelpers.tween(250, easing, 2);
                final AnimatedValue offsetState = AnimationHelpers.animateDp(f2, tween1, composer);
                // The chain applies full width, then content wrapped with wrapAlignment, then a
                // TypefaceSpec carrying the current animated offset, and finally the current
                // animated width.
                UiModifier e = SizeModifiers.fillWidthFraction($receiver, 1.0F);
                UiModifier then0 = SizeModifiers.wrapContentAligned(e, AlignmentPresets.wrapAlignment);
                float offset = ((DpValue) offsetState.getValue()).value;
                CommonUtils.checkNotNullParameter(then0, "$this$offset");
                UiModifier then2 = SizeModifiers.width(
                        then0.then(new TypefaceSpec(offset, 0)),
                        ((DpValue) widthState.getValue()).value);
                composer.endGroup(false);
                return then2;
            }
        }

        return (UiModifier) v;
    }

    /**
     * Emits one lazy-list entry. The index argument is tested with the same & 81 == 16 skip rule
     * as invoke's flags, and a skip returns before any group is opened.
     */
    public final void composeItem(LazyItem $this$stickyHeader, ThemeScope composer, int index) {
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 6: {
                CommonUtils.checkNotNullParameter($this$stickyHeader, "$this$item");
                if ((index & 81) == 16) {
                    ComposerState v = (ComposerState) composer;
                    if (v.skipping()) {
                        v.skipToGroupEnd();

                        return;
                    }
                }

                // Row styling applies a background from the daily_group_head_bg color, then full
                // width, wrapped content and padding.
                UiModifier rowModifier = PaddingModifiers.padding(SizeModifiers.wrapContent(SizeModifiers.fillWidth(
                        com.bumptech.glide.c_2.g(EmptyModifier.INSTANCE,
                                com.bumptech.glide.c_2.l(R.color.daily_group_head_bg, composer), k3_2.u_3))), 0, 4);
                Map.Entry entry = (Map.Entry) obj;

                ComposerState state = (ComposerState) composer;
                // Every startGroup in this branch has a matching endGroup, and the outer group
                // -270267587 closes only after the layout call.
                state.startGroup(-270267587);
                state.startGroup(-3687241);
                FlowHelper empty = hh1.o;
                Object slot = state.nextSlot();
                // The measurer, the scope and a mutable false flag are each created only while
                // their slot is still empty, so they persist across recompositions.
                if (slot == empty) {
                    slot = new ConstraintMeasurer();
                    state.updateValue(slot);
                }
                state.endGroup(false);

                ConstraintMeasurer measurer = (ConstraintMeasurer) slot;
                state.startGroup(-3687241);
                slot = state.nextSlot();
                if (slot == empty) {
                    slot = new ConstraintScope();
                    state.updateValue(slot);
                }
                state.endGroup(false);

                ConstraintScope scope = (ConstraintScope) slot;
                state.startGroup(-3687241);
                slot = state.nextSlot();
                if (slot == empty) {
                    slot = ComposeUtils.mutableValueOf(false);
                    state.updateValue(slot);
                }
                state.endGroup(false);
                // The returned pair supplies the measure rule as first and a Callback0 as second,
                // and the content lambda receives that callback together with the scope and the
                // map entry.
                ValuePair policyPair = CommonUtils.rememberLayoutPolicy(scope, (MutableValue) slot, measurer, composer);

                // The semantics lambda gets the same measurer the measure rule was built from.
                androidx.compose.ui.layout.a_2.a(
                        com.bumptech.glide.d_2.D0(rowModifier, false, new ChartSemanticsLambda(measurer, 0)),
                        com.bumptech.glide.e_2.o(composer, -819894182, new ContentLambda(scope, 0, (Callback0) policyPair.second, entry, 8)),
                        (MeasureRule) policyPair.first, composer, 48, 0);

                state.endGroup(false);

                break;
            }
            // Header row for a LineChartDataSet, using the same skip rule as kind 6.
            default: {
                CommonUtils.checkNotNullParameter($this$stickyHeader, "$this$stickyHeader");
                if ((index & 81) == 16) {
                    ComposerState v = (ComposerState) composer;
                    if (v.skipping()) {
                        v.skipToGroupEnd();
                        return;
                    }
                }
                float f1 = 0;
                // Zero padding is applied to the given edges, and the result then takes the theme
                // palette's background color.
                UiModifier padded = PaddingModifiers.paddingEdges(EmptyModifier.INSTANCE, f1, f1, f1, 4);
                ComposerState state = (ComposerState) composer;
                UiModifier background$default = com.bumptech.glide.c_2.h(padded,
                        ((ColorPalette) state.consume(ColorLocals.colors)).background());

                LineChartDataSet dataSet = (LineChartDataSet) obj;
                state.startGroup(693286680);

                // Children are placed from the start with rowAlignment, and this rule is set on
                // the node below.
                MeasureRule measureRule = ChartInput.rowMeasurePolicy(Arrangements.START, AlignmentPresets.rowAlignment, composer);
                state.startGroup(-1323940314);

                // Density, layout direction and view configuration are read once here and pushed
                // onto the row node by the setter calls below.
                DensityInfo density0 = (DensityInfo) state.consume(g1_2.e);
                Direction direction = (Direction) state.consume(g1_2.k);
                f2_2 viewConfig = (f2_2) state.consume(g1_2.p);

                SingletonFactory nodeFactory = NodeSetters.factory;
                ContentBlock content = androidx.compose.ui.layout.a_2.k(background$default);

                // Row nodes need a NodeApplier, and any other applier ends this row with a throw.
                if (!(state.applier instanceof NodeApplier)) {
                    ComposeUtils.throwInvalidApplier();
                    throw null;
                }

                state.startNode();

                // While inserting, a fresh node comes from the factory, and on recomposition the
                // existing node is reused.
                if (state.inserting) {
                    state.createNode(nodeFactory);
                } else {
                    state.useNode();
                }
                state.nodeExpected = false;

                // Setters run only once the node exists, in the order measure policy, density,
                // direction, then view configuration with the content.
                ComposeUtils.applyUpdate(composer, measureRule, NodeSetters.setMeasurePolicy);
                ComposeUtils.applyUpdate(composer, density0, NodeSetters.setDensity);
                ComposeUtils.applyUpdate(composer, direction, NodeSetters.setLayoutDirection);
                ModifierUtils.materializeContent(0, content,
                        ModifierUtils.applyViewConfiguration(composer, viewConfig, NodeSetters.setViewConfiguration, state, composer),
                        composer, state, 2058660585);

                RowContent row = RowContent.INSTANCE;
                // The date column is always present, while the other columns depend on the data
                // set.
                TextViews.text(
                        ActionBarHelper.getString(
                                R.string.chart_balance_header_date,
                                composer),
                        ModifierUtils.weighted(row, EmptyModifier.INSTANCE), 0, 0L, null, null, null,
                        0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 130556
                );

                state.startGroup(-996757614);
                boolean hasExpense = dataSet.hasExpense;
                // Each optional title sits in its own group, which is opened and closed whether or
                // not the title is drawn.
                if (hasExpense) {
                    TextViews.text(
                            ActionBarHelper.getString(
                                    R.string.chart_balance_header_expense,
                                    composer),
                            ModifierUtils.weighted(row, EmptyModifier.INSTANCE), 0, 0L, null, null, null,
                            0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 130556
                    );
                }
                state.endGroup(false);

                state.startGroup(-996757210);
                boolean hasIncome = dataSet.hasIncome;
                if (hasIncome) {
                    TextViews.text(
                            ActionBarHelper.getString(
                                    R.string.chart_balance_header_income,
                                    composer),
                            ModifierUtils.weighted(row, EmptyModifier.INSTANCE), 0, 0L, null, null, null,
                            0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 130556
                    );
                }
                state.endGroup(false);
                state.startGroup(774271895);
                // Balance appears only when both series exist. With hasIncome and hasExpense true
                // there are four columns, and with only hasExpense there are date and expense.
                if (hasIncome && hasExpense) {
                    TextViews.text(
                            ActionBarHelper.getString(
                                    R.string.chart_balance_header_balance,
                                    composer),
                            ModifierUtils.weighted(row, EmptyModifier.INSTANCE), 0, 0L, null, null, null,
                            0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 130556
                    );
                }
                GroupHelpers.endGroups(state, false, false, true, false);
                state.endGroup(false);
                break;
            }
        }
    }

    /**
     * Kinds 0, 1 and 3 return the built modifier, and every other branch returns Unit.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object obj = this.payload;

        switch (kind) {
            case 0:
                return composedModifier((UiModifier) p1, (ThemeScope) p2);
            case 1:
                return composedModifier((UiModifier) p1, (ThemeScope) p2);
            case 2: {
                ButtonRowScope rowScope = (ButtonRowScope) p1;
                ThemeScope composer = (ThemeScope) p2;
                int flags = ((Number) p3).intValue();
                CommonUtils.checkNotNullParameter(rowScope, "$this$TextButton");
                // Under the skip rule, flags 16 give 16 & 81 = 16, so a skipping composer draws
                // nothing.
                if ((flags & 81) == 16) {
                    ComposerState v = (ComposerState) composer;
                    if (v.skipping()) {
                        v.skipToGroupEnd();

                        break;
                    }
                }

                TextViews.text((String) obj, null, 0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 3:
                return composedModifier((UiModifier) p1, (ThemeScope) p2);
            case 4: {
                ThemeScope composer = (ThemeScope) p2;

                ThemeScope $this$null = ((BillingRunnable) p1).composer;
                CommonUtils.checkNotNullParameter($this$null, "$this$null");

                // The modifier is built from the p2 composer and the payload, then written onto
                // the node through the receiver's composer inside group 509942095.
                UiModifier modifier = com.bumptech.glide.e_2.L(composer, (UiModifier) obj);
                ComposerState state = (ComposerState) $this$null;
                state.startGroup(509942095);
                ComposeUtils.applyUpdate($this$null, modifier, NodeSetters.setModifier);
                state.endGroup(false);
                break;
            }
            case 5: {
                SemanticsScope scope = (SemanticsScope) p1;

                File newFile = (File) p2;
                Throwable throwable = (Throwable) p3;

                // Only the first argument is checked, and the callback gets the file and throwable
                // unchanged.
                CommonUtils.checkNotNullParameter(scope, "local");

                ((Callback2) obj).invoke(newFile, throwable);
                break;
            }
            case 6:
                composeItem(
                        (LazyItem) p1,
                        (ThemeScope) p2,
                        ((Number) p3).intValue()
                );
                break;
            case 7: {
                InnerPadding padding = (InnerPadding) p1;
                ThemeScope composer = (ThemeScope) p2;
                int flags = ((Number) p3).intValue();
                CommonUtils.checkNotNullParameter(padding, "innerPadding");
                // An unknown padding state is resolved by asking the composer, giving 4 for
                // changed and 2 for unchanged.
                if ((flags & 14) == 0) {
                    flags |= ((ComposerState) composer).changed(padding) ? 4 : 2;
                }

                // For example, flags 16 with unchanged padding become 18, and 18 & 91 = 18, so a
                // skipping composer skips. Otherwise renderContent gets (flags & 14) | 64, so 20
                // gives 68.
                if ((flags & 91) == 18) {
                    ComposerState v = (ComposerState) composer;
                    if (v.skipping()) {
                        v.skipToGroupEnd();

                        break;
                    }
                }

                ((ChartActivity) obj).renderContent(padding, composer, flags & 14 | 64);
                break;
            }
            // Any kind not matched above, including negatives, draws the chart header row.
            default: {
                composeItem(
                        (LazyItem) p1,
                        (ThemeScope) p2,
                        ((Number) p3).intValue()
                );
                break;
            }
        }
        UnitResult result = UnitResult.INSTANCE;
        return result;
    }

}
