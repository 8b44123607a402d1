/*
 * Lets Compose call ChartActivity.renderContent again with the same inner padding and a fresh
 * composer whenever the body's group has to recompose.
 */
package lambdas;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torrenix.ui.chart.v2.ChartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts the chart screen's body (ChartActivity.renderContent) when its group is invalidated.
 */
public final class ContentUpdater extends Lambda implements Function2 {
    public final ChartActivity activity;
    public final PaddingValues innerPadding;
    public final int changed;
    public final int kind;

    public ContentUpdater(ChartActivity activity, PaddingValues innerPadding, int changed, int kind) {
        super(2);
        this.activity = activity;
        this.innerPadding = innerPadding;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Adding the lowest bit before updateChangedFlags forces the restarted body to recompose
        // instead of being skipped.
        this.activity.renderContent(this.innerPadding, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
