/*
 * Fills a FlowRow with three filter chips for week, month and year, and marks the chip whose
 * position equals `index` as selected. Each chip gets a PeriodSelector bound to the same
 * MutableLiveData, so tapping a chip posts WEEK, MONTH or YEAR to it. The chip labels come from
 * TableComposables. Each chip's selected colour is the theme's primary colour, read from
 * LocalColors.
 */
package app.chart;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ChipDefaults;
import androidx.compose.material.ChipKt;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeriodFlowRow extends Lambda implements Function3 {
    public final int index;
    public final MutableLiveData periodLiveData;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        RowScope flowScope = (RowScope) object;
        Composer themeScope = (Composer) object2;
        int n = ((Number) object3).intValue();
        Intrinsics.checkNotNullParameter(flowScope, "$this$FlowRow");
        Composer skipState;
        // nothing changed since the last composition: reuse the previous group
        if ((n & 0x51) == 16 && (skipState = themeScope).getSkipping()) {
            // 0x51 keeps bits 0, 4 and 6 of n. Only a value with bit 4 set and the other two clear
            // may skip: 16 or 18 can skip, while 17 or 80 always redraw.
            skipState.skipToGroupEnd();
        } else {
            int index = this.index;
            // An index outside 0..2 leaves all three chips unselected.
            boolean weekSelected = index == 0;
            Modifier modifier = Modifier.Companion;
            float f = 8;
            // The week chip is padded with 8, 8, 0, 8. The month and year chips both use 4, 8, 4,
            // 8.
            Modifier weekModifier = ComposeDp.padding(modifier, f, f, 0, f);
            ProvidableCompositionLocal paletteKey = ColorsKt.getLocalColors();
            Composer composerState = themeScope;
            // The colours are rebuilt for each chip, each time with the current primary colour
            // from the composition local.
            SelectableChipColors weekColors = ChipDefaults.INSTANCE.filterChipColors(0L, ((Colors) composerState.consume(paletteKey)).getPrimary(), themeScope, 447);
            // Kind 0 posts WEEK. The month and year chips below use kinds 1 and 2.
            PeriodSelector weekSelector = new PeriodSelector(0, this.periodLiveData);
            ComposableLambda weekLabel = TableComposables.headerLambda;
            // yearSelected starts false and is set only when index is 2.
            boolean yearSelected = false;
            ChipKt.FilterChip(weekSelected, weekSelector, weekModifier, false, null, null, weekColors, null, null, null, weekLabel, themeScope, 16777600, 48, 1912);
            boolean monthSelected = index == 1;
            float f1 = 4;
            Modifier monthModifier = ComposeDp.padding(modifier, f1, f, f1, f);
            SelectableChipColors monthColors = ChipDefaults.INSTANCE.filterChipColors(0L, ((Colors) composerState.consume(paletteKey)).getPrimary(), themeScope, 447);
            ChipKt.FilterChip(monthSelected, new PeriodSelector(1, this.periodLiveData), monthModifier, false, null, null, monthColors, null, null, null, TableComposables.rowLambda, themeScope, 16777600,
                    48, 1912);
            if (index == 2) {
                yearSelected = true;
            }
            Modifier yearModifier = ComposeDp.padding(modifier, f1, f, f1, f);
            SelectableChipColors yearColors = ChipDefaults.INSTANCE.filterChipColors(0L, ((Colors) composerState.consume(paletteKey)).getPrimary(), themeScope, 447);
            ChipKt.FilterChip(yearSelected, new PeriodSelector(2, this.periodLiveData), yearModifier, false, null, null, yearColors, null, null, null, TableComposables.footerLambda, themeScope, 16777600, 48,
                    1912);
        }
        return Unit.INSTANCE;
    }

    public PeriodFlowRow(int n,
                         MutableLiveData liveData) {
        super(3);
        this.index = n;
        this.periodLiveData = liveData;
    }
}
