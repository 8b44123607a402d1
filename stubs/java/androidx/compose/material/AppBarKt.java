// Stand-in for Compose Material's TopAppBar (Compose Material is not served): navigation icon,
// title and actions in one row; colours and elevation are taken and not drawn.
package androidx.compose.material;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarKt {
    private AppBarKt() {
    }

    public static void TopAppBar(Function2 title, Modifier modifier, Function2 navigationIcon,
                                 Function3 actions, long backgroundColor, long contentColor, float elevation,
                                 Composer composer, int changed, int defaults) {
        RowKt.Row(StandInViews.padded(modifier == null ? Modifier.Companion : modifier, 4), null, null, (scope, c, flags) -> {
            if (navigationIcon != null) {
                navigationIcon.invoke(c, 0);
            }
            // Unlike Material, the title gets no weight, so actions follow it directly.
            title.invoke(c, 0);
            if (actions != null) {
                actions.invoke(scope, c, 0);
            }
            return Unit.INSTANCE;
        }, composer, 0, 6);
    }
}
