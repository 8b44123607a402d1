/*
 * Guard whose checkNotReleased throws IllegalStateException whenever released is true.
 */
package app.release;

public final class ReleaseGuard {
    /**
     * Volatile, so a release set on one thread is seen by checks on others.
     */
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
