// Stand-in for Compose Material's IconButton (Compose Material is not served): its content (a word
// in place of the icon) takes the tap.
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonKt {
    private IconButtonKt() {
    }

    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, Object interactionSource,
                                  Function2 content, Composer composer, int changed, int defaults) {
        // enabled is ignored, unlike Material.
        TextKt.clickable(onClick, false, content, composer);
    }
}
