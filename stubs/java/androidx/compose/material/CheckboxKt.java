// Stand-in for Compose Material's Checkbox and TriStateCheckbox (Compose Material is not served): a
// box mark as text that takes the tap.
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxKt {
    private CheckboxKt() {
    }

    /**
     * enabled is ignored here, so a disabled box still takes the tap, unlike Compose Material,
     * where enabled = false stops clicks.
     */
    public static void Checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object interactionSource,
                                Object colors, Composer composer, int changed, int defaults) {
        TextKt.clickable(() -> onCheckedChange.invoke(!checked), checked, (c, flags) -> {
            TextKt.Text(checked ? "[x]" : "[ ]", modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        }, composer);
    }

    public static void TriStateCheckbox(Object state, Function0 onClick, Modifier modifier, boolean enabled, Object interactionSource,
                                        Object colors, Composer composer, int changed, int defaults) {
        TextKt.clickable(onClick, false, (c, flags) -> {
            TextKt.Text("[" + state + "]", modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        }, composer);
    }
}
