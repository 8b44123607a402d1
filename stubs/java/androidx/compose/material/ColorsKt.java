// Stand-in for Compose Material's LocalColors (Compose Material is not served): a light theme.
package androidx.compose.material;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorsKt {
    /**
     * Material's light default primary is 0xFF6200EE, not this one.
     */
    private static final ProvidableCompositionLocal<Colors> LocalColors =
            CompositionLocalKt.staticCompositionLocalOf(() -> new Colors(ColorKt.Color(0xFF3F51B5), ColorKt.Color(0xFFFFFFFF)));

    private ColorsKt() {
    }

    public static ProvidableCompositionLocal<Colors> getLocalColors() {
        return LocalColors;
    }
}
