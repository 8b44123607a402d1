/*
 * Runs a two-argument composable body chosen by the stored kind. invoke always unboxes the changed
 * mask and hands it to renderContent. There, a switch casts receiver, arg and extra to the types
 * that kind expects, then either forwards to another content function or draws the content itself.
 * Kinds 8, 9, 11 and 12 lay out chart and bill rows in a ConstraintScope: each records
 * helpersHashCode, resets the scope, creates child refs, emits texts, icons or a progress bar, and
 * calls arg when the hash has moved. Kind values outside 0 to 12 draw a line chart.
 */
package app.ui.clickable;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.d2_2;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryType;
import app.chart.CategorySummary;
import app.chart.ChartBottomConstraints;
import app.chart.ChartGraphicsLayer;
import app.chart.ChartLabelConstraints;
import app.chart.ChartTitleConstraints;
import app.chart.ChartValueConstraints;
import app.chart.ConstraintAlign;
import app.chart.ConstraintApplier;
import app.chart.ConstraintLambda;
import chart.IconConstraints;
import app.chart.LineChartDataSet;
import app.chart.PieChartDataSet;
import app.measurement.Intrinsics;
import colors.Color;
import com.google.android.gms.internal.ads.hh1;
import com.hg.moneymanager.budgetapp.R;
import app.splitinstall.ComposeUtils;
import constraint.ChainStyle;
import constraint.ConstraintScope;
import constraint.LayoutRef;
import debug.DebugFlags;

import font.cache.FontWeight;

import functions.Callback;
import functions.Callback0;
import functions.Callback2;
import functions.Callback3;

import holders.SaveableHolder;
import interaction.MutableInteractionSource;
import layout.ContentPadding;
import layout.SizeModifiers;
import lazy.LazyItemFactory;
import lazy.LazyLayoutState;
import lazy.LazyStateHolder;
import linechart.ViewFinder;
import markers.EmptyMarker;

import material.ColorScheme;
import material.ColorSchemeLocals;
import material.ContentColors;
import material.Icons;
import material.MaterialContentLambda;
import material.ProgressIndicators;
import material.Texts;
import material.Typography;
import material.TypographyLocals;

import modifier.Modifier;
import modifier.ModifierCompanion;
import node.Owner;
import painter.Painter;
import piechart.PieChart;
import refs.RefFactory;
import resources.Dimens;

import result.UnitResult;

import runtime.ComposerImpl;
import runtime.LocalKey;
import runtime.ProvidedValue;
import runtime.State;
import runtime.ThemeScope;

import saveable.StateHolder;
import shape.Shapes;
import snapshot.SnapshotList;

import support.ActionBarHelper;
import support.LambdaBase;

import tasks.ChainTask;
import text.TextAlignment;
import app.util.AppHelpers;
import util.SubcomposeSlots;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class ContentLambda extends LambdaBase implements Callback2 {
    /**
     * Picks the branch in renderContent; values 0 to 12 have their own case and any other value
     * falls to the line-chart default.
     */
    public final int kind;
    /**
     * receiver, arg and extra are untyped and are cast in renderContent to whatever the chosen
     * kind needs, so pairing a kind with the wrong objects fails with ClassCastException when the
     * body is composed.
     */
    public final Object receiver;
    public final Object arg;
    public final Object extra;
    /**
     * Changed bits forwarded to the delegated content calls, usually with bit 0 set through 1 |
     * flags.
     */
    public final int flags;

    /**
     * General constructor; note that flags comes first and kind second here.
     */
    public ContentLambda(int flags, int kind, Object receiver, Object arg, Object extra) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Parameter order for the constraint layout kinds, whose branches cast receiver to
     * ConstraintScope and arg to Callback0; here kind is the last parameter.
     */
    public ContentLambda(ConstraintScope receiver, int flags, Callback0 arg, Object extra, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Does all the work for invoke. changed is the composer's mask for this call and is tested
     * only by kinds 3, 6, 8, 9, 11 and 12, which may skip; the other kinds ignore it and forward
     * the stored flags instead.
     */
    public final void renderContent(ThemeScope themeScope, int changed) {
        // Value rememberedValue returns when a slot holds nothing yet; every remember block below
        // compares against it to decide whether to build and store a new object.
        EmptyMarker empty = hh1.o;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        int kindValue = this.kind;
        int flags = this.flags;
        Object extra = this.extra;
        Object arg = this.arg;
        Object receiver = this.receiver;
        switch (kindValue) {
            case 0:
                // Kinds 0, 1, 2, 5, 7, 10 and the default pass the stored flags through
                // updateChangedFlags after setting bit 0; for example, flags 4 becomes 5 before
                // that call.
                ActionBarHelper.content((MutableInteractionSource) receiver, (SnapshotList) arg, (Map) extra, themeScope, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 1:
                DebugFlags.content((LazyLayoutState) receiver, (LazyItemFactory) arg, (SubcomposeSlots) extra, themeScope, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 2:
                ((LazyStateHolder) receiver).provide(arg, (Callback2) extra, themeScope, ComposeUtils.updateChangedFlags(1 | flags));
                return;
            case 3:
                // Skip check: when changed masked with 0xb equals 2 and the composer reports
                // skipping, the body is jumped over to the group end. Changed 2 gives 2 and may
                // skip; changed 3 gives 3 and always runs.
                if ((changed & 0xb) == 2) {
                    ComposerImpl composer = (ComposerImpl) themeScope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // Reads the Color held by the receiver State and provides it as the local content
                // color. Under that value it composes a kind-3 MaterialContentLambda built from
                // arg, extra and the stored flags.
                ComposeUtils.provideLocals(new ProvidedValue[]{ContentColors.localContentColor.provides(Color.box(((Color) ((State) receiver).getValue()).value))}, com.bumptech.glide.e_2.o(themeScope, -1699085201, new MaterialContentLambda((ContentPadding) arg, (Callback3) extra, flags, 3)), themeScope, 56);
                return;
            case 4:
                // Unlike the other forwarding kinds, the stored flags here get only bit 0 set and
                // are not passed through updateChangedFlags.
                Intrinsics.checkNotNullParameter(themeScope, "nc");
                ((StateHolder) receiver).provide(arg, extra, themeScope, 1 | flags);
                return;
            case 5:
                ((SaveableHolder) receiver).provide(arg, (Callback2) extra, themeScope, ComposeUtils.updateChangedFlags(1 | flags));
                return;
            case 6:
                if ((changed & 0xb) == 2) {
                    ComposerImpl composer = (ComposerImpl) themeScope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // The stored flags are remapped rather than forwarded: bits 4 to 6 move to bits 7
                // to 9 and 0x48 is always added, so flags 0x10 gives 0x80 | 0x48 = 0xC8.
                androidx.compose.ui.platform.g1_2.a((AndroidComposeView) receiver, (androidx.compose.ui.platform.x0_2) arg, (Callback2) extra, themeScope, flags << 3 & 0x380 | 0x48);
                return;
            case 7:
                androidx.compose.ui.platform.g1_2.a((Owner) receiver, (d2_2) arg, (Callback2) extra, themeScope, ComposeUtils.updateChangedFlags(1 | flags));
                return;
            case 8: {
                // Same test as the other skip checks: & binds tighter than ^, so this is ((changed
                // & 0xb) ^ 2) == 0, which holds exactly when the masked value is 2.
                if ((changed & 0xb ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) themeScope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // Shows one group as two texts: its key as a label in ref0 and the total of its
                // bills in ref1.
                ConstraintScope layout = (ConstraintScope) receiver;
                // Read before reset so the end of the branch can compare it with the value this
                // pass leaves; arg is called only if they differ.
                int hashBefore = layout.helpersHashCode;
                layout.reset();
                // The ref factory is created lazily once per scope and stored back, so later
                // passes reuse it and create refs in the same order each time.
                RefFactory childRefs = layout.childrenRefs;
                if (childRefs == null) {
                    childRefs = new RefFactory(layout);
                    layout.childrenRefs = childRefs;
                }
                LayoutRef ref0 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref1 = ((ConstraintScope) childRefs.scope).createRef();
                Modifier modifier = ConstraintScope.constrainAs(companion, ref0, ChartLabelConstraints.INSTANCE);
                Map.Entry entry = (Map.Entry) extra;
                // extra is a map entry: its key is the label text and its value is an iterable of
                // Bill.
                String key = (String) entry.getKey();
                LocalKey colorKey = ColorSchemeLocals.localColorScheme;
                // The label is drawn in the current color scheme's primary color at 10 sp,
                // positioned by ChartLabelConstraints.
                long primaryColor = ((ColorScheme) ((ComposerImpl) themeScope).consume(colorKey)).primary();
                long textSize = ComposeUtils.sp(10);
                Intrinsics.checkNotNullExpressionValue(key, "key");
                Texts.text(key, modifier, primaryColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, themeScope, 3072, 0, 131056);
                Modifier modifier2 = ConstraintScope.constrainAs(companion, ref1, ChartValueConstraints.INSTANCE);
                Iterable value = (Iterable) entry.getValue();
                // Sums every bill's amount as BigDecimal starting from zero, so an empty group
                // shows a formatted 0; amounts 12.5 and 7.5 give 20.0 before formatting.
                BigDecimal sum = BigDecimal.valueOf(0L);
                Intrinsics.checkNotNullExpressionValue(sum, "valueOf(this.toLong())");
                Iterator it = value.iterator();
                while (it.hasNext()) {
                    sum = sum.add(new BigDecimal(((Bill) it.next()).amount));
                    Intrinsics.checkNotNullExpressionValue(sum, "this.add(other)");
                }
                Texts.text(AppHelpers.formatAmount(sum, false, 14), modifier2, 0L, ComposeUtils.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, themeScope, 3072, 0, 131060);
                // No helper is added in this branch, so any change compared here comes from reset
                // and from whatever else touches helpersHashCode.
                if (layout.helpersHashCode != hashBefore) {
                    ((Callback0) arg).invoke();
                }
                return;
            }
            // Draws one bill row: category icon in ref0, title in ref1, an optional remark in ref3
            // and the amount in ref4. The title and remark refs are then joined by a chain helper.
            case 9: {
                if ((changed & 0xb ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) themeScope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                ConstraintScope layout = (ConstraintScope) receiver;
                int hashBefore = layout.helpersHashCode;
                layout.reset();
                RefFactory childRefs = layout.childrenRefs;
                if (childRefs == null) {
                    childRefs = new RefFactory(layout);
                    layout.childrenRefs = childRefs;
                }
                LayoutRef ref0 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref1 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref3 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref4 = ((ConstraintScope) childRefs.scope).createRef();
                // extra is the Bill for this row; its category supplies the icon color, the
                // selected icon resource and the title.
                Bill bill = (Bill) extra;
                Category category = bill.category;
                Intrinsics.checkNotNull(category);
                // The icon sits on a 32-unit square background drawn in the category's icon color
                // with rounded corners of 32.
                Modifier modifier = ConstraintScope.constrainAs(SizeModifiers.size(com.bumptech.glide.c_2.g(companion, androidx.compose.ui.graphics.a_2.b(category.getIconColor(true)), Shapes.rounded(32.0f)), 32.0f), ref0, IconConstraints.INSTANCE);
                Category selectedCategory = bill.category;
                Intrinsics.checkNotNull(selectedCategory);
                Icons.icon(com.bumptech.glide.e_2.Q(selectedCategory.getIconSelectedResourceId(), themeScope), "", modifier, Color.UNSPECIFIED, themeScope, 3128, 0);
                Category labelCategory = bill.category;
                Intrinsics.checkNotNull(labelCategory);
                String title = labelCategory.getTitle();
                ComposerImpl composer = (ComposerImpl) themeScope;
                composer.startReplaceableGroup(1157296644);
                // The title's constraint lambda depends only on ref0. It is remembered and rebuilt
                // only when ref0 changes or the slot is empty, so the same object is reused across
                // recompositions.
                boolean changedRef = composer.changed(ref0);
                Object cached = composer.rememberedValue();
                if (changedRef || cached == empty) {
                    cached = new ConstraintApplier(ref0, 0);
                    composer.updateRememberedValue(cached);
                }
                composer.end(false);
                Modifier modifier2 = ConstraintScope.constrainAs(companion, ref1, (Callback) cached);
                // Text sizes for the title, remark and amount come from dimension resources
                // converted with the same unit argument, so they can be tuned in resources.
                long titleSize = ComposeUtils.textUnit(Dimens.dimension(R.dimen.daily_item_name_style_text_size, composer), 4294967296L);
                // The title width is capped by widthIn(0, 100) before wrapWidth is applied.
                Texts.text(title, SizeModifiers.wrapWidth(SizeModifiers.widthIn(modifier2, 0.0f, 100.0f)), com.bumptech.glide.c_2.l(R.color.secondary_text_v2, composer), titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
                composer.startReplaceableGroup(-472143030);
                // The remark and its remembered constraint lambda, keyed on ref1, are composed
                // only when the remark is non-empty. The surrounding group gives the composer a
                // stable slot layout whether or not the remark is present.
                if (bill.remark.length() > 0) {
                    composer.startReplaceableGroup(1157296644);
                    boolean changedRemark = composer.changed(ref1);
                    Object cached2 = composer.rememberedValue();
                    if (changedRemark || cached2 == empty) {
                        cached2 = new ConstraintApplier(ref1, 1);
                        composer.updateRememberedValue(cached2);
                    }
                    composer.end(false);
                    Modifier modifier3 = ConstraintScope.constrainAs(companion, ref3, (Callback) cached2);
                    String remark = bill.remark;
                    long remarkSize = ComposeUtils.textUnit(Dimens.dimension(R.dimen.daily_item_remark_style_text_size, composer), 4294967296L);
                    Texts.text(remark, SizeModifiers.wrapWidth(SizeModifiers.widthIn(modifier3, 0.0f, 100.0f)), com.bumptech.glide.c_2.l(R.color.third_text_v2, composer), remarkSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
                }
                composer.end(false);
                Modifier modifier4 = ConstraintScope.constrainAs(companion, ref4, ConstraintAlign.INSTANCE);
                // The amount is formatted from the bill's amount and drawn in FontWeight.STRONG,
                // positioned by ConstraintAlign.
                String amount = AppHelpers.formatAmount(new BigDecimal(bill.amount), false, 14);
                FontWeight fontWeight = FontWeight.STRONG;
                Texts.text(amount, modifier4, 0L, ComposeUtils.textUnit(Dimens.dimension(R.dimen.daily_item_amount_style_text_size, composer), 4294967296L), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131028);
                ChainStyle chainSpace = ChainStyle.DEFAULT;
                LayoutRef[] refs = {ref1, ref3};
                Intrinsics.checkNotNullParameter(chainSpace, "chainStyle");
                // Registers a chain over ref1 and ref3: takes the next helper id and queues a
                // ChainTask. It then folds 17, each ref's hash and the chain style's hash into
                // helpersHashCode as h = (h * 1009 + x) % 1000000007; for example, h = 2 with x =
                // 17 gives 2035.
                int id = layout.helperId;
                layout.helperId = id + 1;
                layout.tasks.add(new ChainTask(id, refs, chainSpace));
                layout.helpersHashCode = (layout.helpersHashCode * 1009 + 17) % 1000000007;
                for (int refIndex = 0; refIndex < 2; refIndex++) {
                    layout.helpersHashCode = (layout.helpersHashCode * 1009 + refs[refIndex].hashCode()) % 1000000007;
                }
                int hashCode = chainSpace.hashCode();
                layout.helpersHashCode = (layout.helpersHashCode * 1009 + hashCode) % 1000000007;
                Intrinsics.checkNotNullParameter(id, "id");
                if (layout.helpersHashCode != hashBefore) {
                    ((Callback0) arg).invoke();
                }
                return;
            }
            case 10:
                // Kind 10 forwards to the pie chart, using receiver as the modifier, arg as the
                // data set and extra as the map.
                Modifier chartModifier = (Modifier) receiver;
                PieChart.content(chartModifier, (PieChartDataSet) arg, (Map) extra, themeScope, ComposeUtils.updateChangedFlags(1 | flags));
                return;
            case 11: {
                if ((changed & 0xb ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) themeScope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                ConstraintScope layout = (ConstraintScope) receiver;
                int hashBefore = layout.helpersHashCode;
                layout.reset();
                RefFactory childRefs = layout.childrenRefs;
                if (childRefs == null) {
                    childRefs = new RefFactory(layout);
                    layout.childrenRefs = childRefs;
                }
                LayoutRef ref0 = ((ConstraintScope) childRefs.scope).createRef();
                ((ConstraintScope) childRefs.scope).createRef();
                String label;
                // Chooses the chart title from the data set's category type: the expense or income
                // string resource, lowercased with Locale.ROOT so the result does not depend on
                // the device locale. Any other type closes its group and throws
                // NoWhenBranchMatchedException.
                switch (((PieChartDataSet) extra).categoryType) {
                    case EXPENSES: {
                        ComposerImpl composer = (ComposerImpl) themeScope;
                        composer.startReplaceableGroup(-1808543661);
                        label = ActionBarHelper.stringResource(R.string.expense_category, composer).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(label, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        composer.end(false);
                        break;
                    }
                    case INCOME: {
                        ComposerImpl composer = (ComposerImpl) themeScope;
                        composer.startReplaceableGroup(-1808543565);
                        label = ActionBarHelper.stringResource(R.string.income_category, composer).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(label, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        composer.end(false);
                        break;
                    }
                    default: {
                        ComposerImpl composer = (ComposerImpl) themeScope;
                        composer.startReplaceableGroup(-1808549478);
                        composer.end(false);
                        throw new NoWhenBranchMatchedException();
                    }
                }
                Modifier modifier = ConstraintScope.constrainAs(companion, ref0, ChartTitleConstraints.INSTANCE);
                LocalKey typographyKey = TypographyLocals.localTypography;
                // The title is drawn in the current typography's body style and positioned by
                // ChartTitleConstraints.
                Texts.text(label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) ((ComposerImpl) themeScope).consume(typographyKey)).bodyStyle, themeScope, 0, 0, 65532);
                if (layout.helpersHashCode != hashBefore) {
                    ((Callback0) arg).invoke();
                }
                return;
            }
            // Draws one category summary row from extra: icon in ref0, title in ref1, percentage
            // in ref5, count in ref3, signed total in ref4 and a progress bar in ref6. Each
            // constraint lambda is remembered on the refs it points at.
            case 12: {
                if ((changed & 0xb ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) themeScope;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                ConstraintScope layout = (ConstraintScope) receiver;
                int hashBefore = layout.helpersHashCode;
                layout.reset();
                RefFactory childRefs = layout.childrenRefs;
                if (childRefs == null) {
                    childRefs = new RefFactory(layout);
                    layout.childrenRefs = childRefs;
                }
                LayoutRef ref0 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref1 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref3 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref4 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref5 = ((ConstraintScope) childRefs.scope).createRef();
                LayoutRef ref6 = ((ConstraintScope) childRefs.scope).createRef();
                CategorySummary categorySummary = (CategorySummary) extra;
                // The icon color is read once and reused for both the icon background and the
                // progress bar color.
                int iconColor = categorySummary.category.getIconColor(true);
                Category category = categorySummary.category;
                Painter painter = com.bumptech.glide.e_2.Q(category.getIconNormalResourceId(), themeScope);
                Modifier modifier = ConstraintScope.constrainAs(SizeModifiers.size(com.bumptech.glide.c_2.g(companion, androidx.compose.ui.graphics.a_2.b(iconColor), Shapes.rounded(32.0f)), 32.0f), ref0, ChartGraphicsLayer.INSTANCE);
                long tint = Color.UNSPECIFIED;
                Icons.icon(painter, "", modifier, tint, themeScope, 3128, 0);
                String title = category.getTitle();
                ComposerImpl composer = (ComposerImpl) themeScope;
                composer.startReplaceableGroup(1157296644);
                boolean changedTitle = composer.changed(ref0);
                Object cached = composer.rememberedValue();
                if (changedTitle || cached == empty) {
                    cached = new ConstraintApplier(ref0, 2);
                    composer.updateRememberedValue(cached);
                }
                composer.end(false);
                Modifier modifier2 = ConstraintScope.constrainAs(companion, ref1, (Callback) cached);
                Texts.text(title, SizeModifiers.widthIn(modifier2, 0, 100), 0L, 0L, null, null, null, 0L, null, new TextAlignment(5), 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120316);
                CategorySummary categorySummary1 = categorySummary;
                // The percent is formatted as a number with a literal % appended.
                String percentText = AppHelpers.formatNumber(new BigDecimal(categorySummary1.percent), false, false).concat("%");
                composer.startReplaceableGroup(1157296644);
                boolean changedPercent = composer.changed(ref1);
                Object cached2 = composer.rememberedValue();
                if (changedPercent || cached2 == empty) {
                    cached2 = new ConstraintApplier(ref1, 3);
                    composer.updateRememberedValue(cached2);
                }
                composer.end(false);
                Modifier modifier3 = ConstraintScope.constrainAs(companion, ref5, (Callback) cached2);
                Texts.text(percentText, modifier3, 0L, ComposeUtils.sp(12), null, null, null, 0L, null, new TextAlignment(5), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130548);
                // The count is shown as its plain decimal string with no formatting.
                String countText = String.valueOf(categorySummary1.count);
                composer.startReplaceableGroup(511388516);
                // This lambda uses both ref1 and ref5, so it is rebuilt when either changes. The
                // non-short-circuit | makes both changed calls run on every pass, so both keyed
                // slots are visited each time.
                boolean changedCount = composer.changed(ref1) | composer.changed(ref5);
                Object cached3 = composer.rememberedValue();
                if (changedCount || cached3 == empty) {
                    cached3 = new ConstraintLambda(ref1, ref5, 0);
                    composer.updateRememberedValue(cached3);
                }
                composer.end(false);
                Modifier modifier4 = ConstraintScope.constrainAs(companion, ref3, (Callback) cached3);
                Texts.text(countText, modifier4, 0L, ComposeUtils.sp(12), null, null, null, 0L, null, new TextAlignment(5), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130548);
                CategorySummary categorySummary2 = categorySummary;
                CategoryType type = categorySummary2.category.getType();
                BigDecimal total = categorySummary2.total;
                // The sign of the total depends on the category type: ordinal 0 negates it (25.50
                // becomes -25.50), ordinal 1 keeps it, and any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (type.ordinal()) {
                    case 0:
                        total = BigDecimal.ZERO.subtract(total);
                        Intrinsics.checkNotNullExpressionValue(total, "when (categorySummary.ca\u2026                        }");
                        break;
                    case 1:
                        Intrinsics.checkNotNullExpressionValue(total, "when (categorySummary.ca\u2026                        }");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String totalText = AppHelpers.formatAmount(total, false, 14);
                composer.startReplaceableGroup(1157296644);
                boolean changedTotal = composer.changed(ref3);
                Object cached4 = composer.rememberedValue();
                if (changedTotal || cached4 == empty) {
                    cached4 = new ConstraintApplier(ref3, 4);
                    composer.updateRememberedValue(cached4);
                }
                composer.end(false);
                Modifier modifier5 = ConstraintScope.constrainAs(companion, ref4, (Callback) cached4);
                Texts.text(totalText, modifier5, 0L, 0L, null, null, null, 0L, null, new TextAlignment(6), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556);
                // The progress fraction is computed in float because the cast comes before the
                // division, so a percent of 37 gives 0.37 rather than an integer 0.
                float strokeWidth = (float) categorySummary2.percent / 100;
                // The bar modifier is 4 high and built on ChartBottomConstraints; its position
                // comes from the lambda remembered on ref1 and ref4.
                Modifier modifier6 = SizeModifiers.height(androidx.compose.ui.graphics.a_2.i(companion, ChartBottomConstraints.INSTANCE), 4);
                composer.startReplaceableGroup(511388516);
                boolean changedBar = composer.changed(ref1) | composer.changed(ref4);
                Object cached5 = composer.rememberedValue();
                if (changedBar || cached5 == empty) {
                    cached5 = new ConstraintLambda(ref1, ref4, 1);
                    composer.updateRememberedValue(cached5);
                }
                composer.end(false);
                Modifier modifier7 = ConstraintScope.constrainAs(modifier6, ref6, (Callback) cached5);
                long color = androidx.compose.ui.graphics.a_2.b(iconColor);
                // The bar fills in the category icon color over the progress_track resource color.
                long trackColor = com.bumptech.glide.c_2.l(R.color.progress_track, composer);
                ProgressIndicators.linearProgress(strokeWidth, modifier7, color, trackColor, 0, composer, 0, 16);
                if (layout.helpersHashCode != hashBefore) {
                    ((Callback0) arg).invoke();
                }
                return;
            }
            // Any kind other than 0 to 12 lands here and draws a line chart through
            // ViewFinder.content.
            default:
                ViewFinder.content((Modifier) receiver, (LineChartDataSet) arg, (Map) extra, themeScope, ComposeUtils.updateChangedFlags(flags | 1));
                return;
        }
    }

    /**
     * Every kind takes the same path: unbox the changed mask, run renderContent and return the
     * Unit result. Only renderContent tells the kinds apart.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 1:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 2:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 3:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 4:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 5:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 6:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 7:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 8:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 9:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 10:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 11:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 12:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                renderContent((ThemeScope) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }
}
