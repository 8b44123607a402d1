/*
 * Supplies the platform's random-number source, choosing PlatformRandom when SdkVersion reports
 * level 34 or higher and DefaultRandom for lower levels.
 */
package app.platform;

import platformbase.PlatformFactory;
import app.random.DefaultRandom;
import app.random.RandomSource;
import threadrandom.PlatformRandom;

public class VersionedFactory extends PlatformFactory {
    @Override
    public final RandomSource createRandom() {
        // An unknown SDK level counts as new enough
        boolean  isAtLeastU = (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 34);
        if (isAtLeastU) {
            return new PlatformRandom();
        }
        return new DefaultRandom();
    }
}
