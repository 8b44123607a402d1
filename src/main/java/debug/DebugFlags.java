package debug;

/**
 * Turns on the app's debug log lines.
 */
public final class DebugFlags {
    /**
     * Off by default, and not final, so it can be switched at run time.
     */
    public static boolean enabled = false;

    private DebugFlags() {
    }
}
