/*
 * Checked exception raised when no webview can be obtained for an overlay, built from either a
 * message or a cause.
 */
package app.overlay;

public final class OverlayWebViewException extends Exception {
    public OverlayWebViewException(String message) {
        super(message);
    }

    public OverlayWebViewException(Exception cause) {
        super("Could not obtain webview for the overlay.", cause);
    }
}
