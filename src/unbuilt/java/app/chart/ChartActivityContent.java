package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;
import com.bumptech.glide.e_2;

import app.ui.clickable.ScopeAction;
import callbacks.Callback2;
import composition.ComposerState;
import composition.ThemeScope;
import coroutines.TaskScope;
import lambdas.LambdaBase;
import layout.TitleContent;
import material.IconButtons;
import material.TopBars;
import results.UnitResult;

/**
 * Top-bar content: kind 0 is the action icon button and kind 1 is the whole top bar. Each
 * constructor fixes the kind by argument order.
 */
public final class ChartActivityContent extends LambdaBase implements Callback2 {
    public final int kind;
    public final ChartActivity activity;
    public final TaskScope scope;

    public final void apply(ThemeScope themeScope, int n) {
        int kind = this.kind;
        TaskScope taskScope = this.scope;
        ChartActivity chartActivity = this.activity;

        switch (kind) {

            case 0:
                // nothing changed since the last composition: reuse the previous group
                if ((n & 0xB) == 2) {
                    ComposerState composerState = (ComposerState) themeScope;
                    if (composerState.isSkipping()) {
                        composerState.skipToGroupEnd();
                        return;
                    }
                }
                IconButtons.iconButton(new ScopeAction(taskScope, 15, chartActivity), null, false, null, SummaryComposables.iconLambda, themeScope, 24576, 14);
                return;

            default:
                if ((n & 0xB) == 2) {
                    ComposerState composerState = (ComposerState) themeScope;
                    if (composerState.isSkipping()) {
                        composerState.skipToGroupEnd();
                        return;
                    }
                }
                // The top bar nests a kind-0 instance, so the actions slot shares this scope and
                // activity.
                TopBars.topBar(e_2.o(themeScope, -468521158, new TitleContent(11, chartActivity)), null,
                        e_2.o(themeScope, -2142111044, new ChartActivityContent(taskScope, chartActivity)), SummaryComposables.subtitleLambda, 0L, 0L, 0.0f, themeScope, 3462, 114);
                return;
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UnitResult unitResult = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                apply((ThemeScope) object, ((Number) object2).intValue());
                return unitResult;
            default:
                apply((ThemeScope) object, ((Number) object2).intValue());
                return unitResult;
        }
    }

    /**
     * The parameter order picks the kind: (activity, scope) builds the top bar.
     */
    public ChartActivityContent(ChartActivity chartActivity,
                                TaskScope taskScope) {
        this.kind = 1;
        this.activity = chartActivity;
        this.scope = taskScope;
        super(2);
    }

    /**
     * (scope, activity) builds the action button.
     */
    public ChartActivityContent(TaskScope taskScope,
                                ChartActivity chartActivity) {
        this.kind = 0;
        this.scope = taskScope;
        this.activity = chartActivity;
        super(2);
    }
}
