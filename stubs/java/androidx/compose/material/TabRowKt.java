// Stand-in for Compose Material's TabRow and Tab (Compose Material is not served): the tabs in a
// row; a tab's text takes the tap and the selected one is highlighted. Colours, indicator and
// divider are taken and not drawn.
package androidx.compose.material;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowKt {
    private TabRowKt() {
    }

    public static void TabRow(int selectedTabIndex, Modifier modifier, long backgroundColor, long contentColor, Function3 indicator,
                              Function2 divider, Function2 tabs, Composer composer, int changed, int defaults) {
        RowKt.Row(modifier == null ? Modifier.Companion : modifier, null, null, (scope, c, flags) -> {
            tabs.invoke(c, 0);
            return Unit.INSTANCE;
        }, composer, 0, 6);
    }

    public static void Tab(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text,
                           Function2 icon, Object interactionSource, long selectedContentColor, long unselectedContentColor,
                           Composer composer, int changed, int defaults) {
        // enabled is ignored, so a disabled tab still takes taps, unlike Compose Material.
        TextKt.clickable(onClick, selected, (c, flags) -> {
            ColumnKt.Column(modifier == null ? Modifier.Companion : modifier, null, null, (scope, c2, flags2) -> {
                if (icon != null) {
                    icon.invoke(c2, 0);
                }
                if (text != null) {
                    text.invoke(c2, 0);
                }
                return Unit.INSTANCE;
            }, (Composer) c, 0, 6);
            return Unit.INSTANCE;
        }, composer);
    }

}
