package app.random;

import app.platform.PlatformSupport;

/**
 * The base for int sources. It holds two shared instances: a PlatformRandom, and the source that
 * PlatformSupport picks as the default.
 */
public abstract class RandomSource {
    public static final PlatformRandom platformRandom = new PlatformRandom(0);
    /**
     * PlatformRandom.nextInt reads this field, so it works once this class has finished
     * initializing.
     */
    public static final RandomSource defaultRandom = PlatformSupport.instance.defaultRandom();

    public abstract int nextInt();
}
