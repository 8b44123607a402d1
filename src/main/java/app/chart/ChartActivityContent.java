/*
 * Supplies one of two composable bodies for the chart screen's top bar, chosen by `kind`, and only
 * the constructor argument order sets `kind`. Kind 1 draws a TopAppBar. Its title slot is built
 * from a DispatchLambda over the activity, and its navigation slot is a new kind-0 instance of
 * this class. Kind 0 draws an IconButton whose click runs an ActionLambda holding the shared
 * coroutine scope and activity. Both kinds return early when the flags and the composer allow
 * skipping.
 */
package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.clickable.ActionLambda;
import app.ui3.DispatchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ChartActivityContent extends Lambda implements Function2 {
    public final int kind;
    public final ChartActivity activity;
    public final CoroutineScope scope;

    /**
     * `n` carries the change flags passed by the caller. Each branch tests them first, then emits
     * its own composable into `themeScope`.
     */
    public final void apply(Composer themeScope, int n) {
        int kind = this.kind;
        CoroutineScope taskScope = this.scope;
        ChartActivity chartActivity = this.activity;

        switch (kind) {

            case 0:
                // nothing changed since the last composition: reuse the previous group
                if ((n & 0xB) == 2) {
                    Composer composerState = themeScope;
                    if (composerState.getSkipping()) {
                        composerState.skipToGroupEnd();
                        return;
                    }
                }
                // The icon content comes from SummaryComposables.iconLambda. The click handler
                // captures the same scope and activity that this instance holds.
                IconButtonKt.IconButton(new ActionLambda(taskScope, 15, chartActivity), null, false, null, SummaryComposables.iconLambda, themeScope, 24576, 14);
                return;

            default:
                // 0xB keeps bits 0, 1 and 3 of n, so only a value with bit 1 set and bits 0 and 3
                // clear can skip. For example, 2 or 6 may skip, while 3 or 10 always recompose.
                if ((n & 0xB) == 2) {
                    Composer composerState = themeScope;
                    if (composerState.getSkipping()) {
                        composerState.skipToGroupEnd();
                        return;
                    }
                }
                // The third slot wraps a new kind-0 instance built with the scope first, so the
                // icon button is composed inside the app bar. Each slot is wrapped with
                // composableLambda on this composer under its own key.
                AppBarKt.TopAppBar(ComposableLambdaKt.composableLambda(themeScope, -468521158, true, new DispatchLambda(11, chartActivity)), null,
                        ComposableLambdaKt.composableLambda(themeScope, -2142111044, true, new ChartActivityContent(taskScope, chartActivity)), SummaryComposables.subtitleLambda, 0L, 0L, 0.0f, themeScope, 3462, 114);
                return;
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unitResult = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                apply((Composer) object, ((Number) object2).intValue());
                return unitResult;
            default:
                apply((Composer) object, ((Number) object2).intValue());
                return unitResult;
        }
    }

    /**
     * Passing the activity first makes a kind-1 (app bar) instance.
     */
    public ChartActivityContent(ChartActivity chartActivity,
                                CoroutineScope taskScope) {
        super(2);
        this.kind = 1;
        this.activity = chartActivity;
        this.scope = taskScope;
    }

    /**
     * Passing the scope first makes kind 0, the icon button that the app bar nests.
     */
    public ChartActivityContent(CoroutineScope taskScope,
                                ChartActivity chartActivity) {
        super(2);
        this.kind = 0;
        this.scope = taskScope;
        this.activity = chartActivity;
    }
}
