package common;

/**
 * Told each time the app comes back to the foreground.
 */
public interface AppStateListener {
    /**
     * Runs on every return to the foreground, not only the first.
     */
    void checkVipStatus();
}
