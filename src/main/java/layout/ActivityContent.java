/*
 * Composes the chart screen's root once per recomposition. It skips when nothing changed,
 * remembers a composition-bound coroutine scope and then builds a scaffold that shares that scope
 * with the top bar. The body receives only the activity.
 */
package layout;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.torrenix.ui.chart.v2.ChartActivity;

import app.chart.ChartActivityContent;
import app.chart.ComposeDp;
import app.ui.scroll.ChartComposables;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chart screen's root: on the screen's background colour, a scaffold with the top bar
 * (ChartActivityContent) over the body (ChartComposables kind 7, the screen's content).
 */
public final class ActivityContent extends Lambda implements Function2 {
    public final ChartActivity activity;
    public final int backgroundColor;
    public final int kind;

    public ActivityContent(ChartActivity activity, int backgroundColor, int kind) {
        super(2);
        this.activity = activity;
        this.backgroundColor = backgroundColor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The mask 11 keeps bits 0, 1 and 3. A result of 2 means the parameter did not change and
        // no recomposition was forced, so the call skips when the composer allows it. For example,
        // changed 2 gives 2 and can skip, while 3 gives 3 and always runs.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The scope is created only while the remembered slot is empty, so later recompositions
        // reuse it. The canceller wrapper cancels the scope when this call leaves the composition,
        // so coroutines started from the top bar stop with the screen.
        composer.startReplaceableGroup(773894976);
        Object holder = composer.rememberedValue();
        if (holder == Composer.Companion.getEmpty()) {
            holder = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
            composer.updateRememberedValue(holder);
        }
        composer.endReplaceableGroup();
        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) holder).getCoroutineScope();
        // The background colour is applied as a modifier on the scaffold. The two composable keys
        // are fixed, so Compose can match each lambda across recompositions.
        ScaffoldKt.Scaffold(ComposeDp.background(Modifier.Companion, this.backgroundColor),
                ComposableLambdaKt.composableLambda(composer, -1126217744, true, new ChartActivityContent(this.activity, scope)),
                ComposableLambdaKt.composableLambda(composer, 1960296919, true, new ChartComposables(7, this.activity)), composer, 0);
        return Unit.INSTANCE;
    }
}
