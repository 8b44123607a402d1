// Stand-in for Compose Material's ChipDefaults (Compose Material is not served).
package androidx.compose.material;

import androidx.compose.runtime.Composer;

public final class ChipDefaults {
    public static final ChipDefaults INSTANCE = new ChipDefaults();

    private ChipDefaults() {
    }

    public SelectableChipColors filterChipColors(long backgroundColor, long selectedBackgroundColor, Composer composer, int changed) {
        return new SelectableChipColors(backgroundColor, selectedBackgroundColor);
    }
}
