package app.random;

import java.io.Serializable;

/**
 * The int argument is ignored. nextInt delegates to the shared defaultRandom in RandomSource.
 */
public final class PlatformRandom extends RandomSource implements Serializable {
    public PlatformRandom(int i) {
    }

    @Override
    public final int nextInt() {
        return RandomSource.defaultRandom.nextInt();
    }
}
