/*
 * Static helpers for a Conscrypt version check, a legacy flag read from PlatformState, and an
 * object-field compare-and-swap through Unsafe.
 */
package app.net.tls;

import org.conscrypt.Conscrypt;

import sun.misc.Unsafe;

abstract public class ConscryptUtil {


    public static boolean isLegacyFlagEnabled() {
        return PlatformState.LEGACY_FLAG;
    }

    /**
     * A major version above 2 passes outright; with major 2, minor 1 passes for any non-negative
     * patch and a higher minor passes, so 2.0.9 fails and 2.1.0 passes.
     */
    public static boolean isConscryptVersion2_1OrLater() {
        final Conscrypt.Version version = Conscrypt.version();
        final int major = version.major();
        if (major != 2) {
            return major > 2;
        }
        final int minor = version.minor();
        if (minor == 1) {
            return version.patch() >= 0;
        }
        else {
            return minor > 1;
        }
    }

    /**
     * Retries when the swap fails but the field still holds e, and returns false only once the
     * field holds a different value.
     */
    public static boolean casObject(final Unsafe unsafe, final Object object, final long offset, final Object e, final Object o2) {
        do {
            if (unsafe.compareAndSwapObject(object, offset, e, o2)) {
                return true;
            }
        } while (unsafe.getObject(object, offset) == e);
        return false;
    }
}
