package app.random;

import java.util.Random;

/**
 * Produces ints by delegating to the java.util.Random that each subclass supplies.
 */
public abstract class BaseRandom extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
