/*
 * Gives BaseRandom the calling thread's ThreadLocalRandom, fetched on every getRandom call, so
 * threads do not share one generator.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.measurement.Intrinsics;
import app.random.BaseRandom;

public final class ThreadLocalRandomSource extends BaseRandom {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullValue(random, "current()");
        return random;
    }
}
