/*
 * Fills a flow row with three chips for week, month and year, and marks as selected the one whose
 * position equals `index`. Every chip gets a PeriodSelector over the same live data, so tapping a
 * chip posts WEEK, MONTH or YEAR. The labels come from TableComposables' header, row and footer
 * blocks. The highlight colour for a selected chip is read from the theme palette for each chip.
 */
package app.chart;

import androidx.lifecycle.d0_2;

import callbacks.Callback3;
import checks.Guards;
import composables.ContentBlock;
import composition.ComposerState;
import composition.LocalKey;
import composition.ThemeScope;
import lambdas.LambdaBase;
import layout.FlowScope;
import material.ChipColors;
import material.ChipStyles;
import material.Chips;
import material.Palette;
import material.ThemeLocals;
import results.UnitResult;
import spacing.Paddings;
import ui.EmptyModifier;
import ui.UiModifier;

public final class PeriodFlowRow extends LambdaBase implements Callback3 {
    public final int index;
    public final d0_2 periodLiveData;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        FlowScope flowScope = (FlowScope) object;
        ThemeScope themeScope = (ThemeScope) object2;
        int n = ((Number) object3).intValue();
        Guards.checkParameter(flowScope, "$this$FlowRow");
        ComposerState skipState;
        // nothing changed since the last composition: reuse the previous group
        if ((n & 0x51) == 16 && (skipState = (ComposerState) themeScope).isSkipping()) {
            // 0x51 keeps bits 0, 4 and 6. A value such as 16 or 18 may skip, while 17 or 80 always
            // redraw the chips.
            skipState.skipToGroupEnd();
        } else {
            int index = this.index;
            boolean weekSelected = index == 0;
            // All three chips start from the empty modifier. The week chip is padded per edge with
            // 8, 8, 0, 8, and the other two are padded symmetrically with 4 and 8.
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            float f = 8;
            UiModifier weekModifier = Paddings.padEach(modifier, f, f, 0, f);
            float chipHeight = ChipStyles.defaultHeight;
            LocalKey paletteKey = ThemeLocals.palette;
            ComposerState composerState = (ComposerState) themeScope;
            // The selected colour is the palette's highlight colour, consumed from the theme
            // locals.
            ChipColors weekColors = ChipStyles.colors(0L, ((Palette) composerState.consume(paletteKey)).highlightColor(), themeScope, 447);
            // Kind 0 posts WEEK. The month and year chips get kinds 1 and 2.
            PeriodSelector weekSelector = new PeriodSelector(0, this.periodLiveData);
            ContentBlock weekLabel = TableComposables.headerLambda;
            boolean yearSelected = false;
            Chips.chip(weekSelected, weekSelector, weekModifier, false, null, null, weekColors, null, null, null, weekLabel, themeScope, 16777600, 48, 1912);
            boolean monthSelected = index == 1;
            float f1 = 4;
            UiModifier monthModifier = Paddings.padSymmetric(modifier, f1, f);
            ChipColors monthColors = ChipStyles.colors(0L, ((Palette) composerState.consume(paletteKey)).highlightColor(), themeScope, 447);
            Chips.chip(monthSelected, new PeriodSelector(1, this.periodLiveData), monthModifier, false, null, null, monthColors, null, null, null, TableComposables.rowLambda, themeScope, 16777600,
                    48, 1912);
            // Index 2 selects year. An index outside 0..2 leaves no chip selected.
            if (index == 2) {
                yearSelected = true;
            }
            UiModifier yearModifier = Paddings.padSymmetric(modifier, f1, f);
            ChipColors yearColors = ChipStyles.colors(0L, ((Palette) composerState.consume(paletteKey)).highlightColor(), themeScope, 447);
            Chips.chip(yearSelected, new PeriodSelector(2, this.periodLiveData), yearModifier, false, null, null, yearColors, null, null, null, TableComposables.footerLambda, themeScope, 16777600, 48,
                    1912);
        }
        return UnitResult.INSTANCE;
    }

    public PeriodFlowRow(int n,
                         d0_2 liveData) {
        super(3);
        this.index = n;
        this.periodLiveData = liveData;
    }
}
