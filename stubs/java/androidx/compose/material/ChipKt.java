// Stand-in for Compose Material's FilterChip (Compose Material is not served): icons and label in a
// row whose texts take the tap, highlighted while selected. Shape and colours are taken and not
// drawn.
package androidx.compose.material;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipKt {
    private ChipKt() {
    }

    public static void FilterChip(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Object interactionSource, Object shape,
                                  SelectableChipColors colors, Function2 leadingIcon, Function2 selectedIcon,
                                  Function2 trailingIcon, Function3 content,
                                  Composer composer, int changed, int changed1, int defaults) {
        // enabled is ignored here; Material's FilterChip takes no taps when it is false.
        TextKt.clickable(onClick, selected, (c, flags) -> {
            RowKt.Row(modifier == null ? Modifier.Companion : modifier, null, null, (scope, c2, flags2) -> {
                Function2 icon = selected && selectedIcon != null ? selectedIcon : leadingIcon;
                if (icon != null) {
                    icon.invoke(c2, 0);
                }
                content.invoke(scope, c2, 0);
                if (trailingIcon != null) {
                    trailingIcon.invoke(c2, 0);
                }
                return Unit.INSTANCE;
            }, (Composer) c, 0, 6);
            return Unit.INSTANCE;
        }, composer);
    }
}
