/*
 * Lets callers reach an object's ReleaseGuard, which throws once marked released.
 */
package app.release;

public interface ReleasableProvider {
    ReleaseGuard getReleaseGuard();
}
