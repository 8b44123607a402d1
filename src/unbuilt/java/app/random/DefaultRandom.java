package app.random;

import androidx.compose.ui.platform.s0_2;

import java.util.Random;

import app.measurement.Intrinsics;

/**
 * Looks up its Random from the storage object on every call, instead of keeping one in a field,
 * and casts the stored object to Random.
 */
public final class DefaultRandom extends BaseRandom {
    public final s0_2 storage = new s0_2(11);

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
