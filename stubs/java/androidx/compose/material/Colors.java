// Stand-in for Compose Material's Colors (Compose Material is not served): the two theme colours
// the app reads, as packed Compose colours.
package androidx.compose.material;

public final class Colors {
    private final long primary;
    private final long surface;

    public Colors(long primary, long surface) {
        this.primary = primary;
        this.surface = surface;
    }

    public long getPrimary() {
        return primary;
    }

    public long getSurface() {
        return surface;
    }
}
