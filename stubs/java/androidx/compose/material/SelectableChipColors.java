// Stand-in for Compose Material's SelectableChipColors (Compose Material is not served): it holds
// the colours it is given.
package androidx.compose.material;

/**
 * A class of fields; Compose Material's is an interface.
 */
public final class SelectableChipColors {
    public final long backgroundColor;
    public final long selectedBackgroundColor;

    public SelectableChipColors(long backgroundColor, long selectedBackgroundColor) {
        this.backgroundColor = backgroundColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
    }
}
