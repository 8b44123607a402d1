package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Splash states that do nothing when run: the ad is on screen, or the splash has already timed
 * out and left.
 */
public final class SplashActions {
    /**
     * Each state is its own instance; running either only returns Unit and does nothing else.
     */
    public static final Function0<Unit> AD_SHOWING = () -> Unit.INSTANCE;
    public static final Function0<Unit> TIMED_OUT = () -> Unit.INSTANCE;

    private SplashActions() {
    }
}
