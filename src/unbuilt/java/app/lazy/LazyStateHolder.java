package app.lazy;

import app.runtime.StateValue;
import app.splitinstall.ComposeUtils;

/**
 * Holds two observable int states for maximum and minimum size. Both start at Integer.MAX_VALUE.
 */
public final class LazyStateHolder implements ItemScope {
    public final StateValue maximumSize;
    public final StateValue minimumSize;

    public LazyStateHolder() {
        Integer integer = Integer.MAX_VALUE;
        this.maximumSize = ComposeUtils.mutableStateOf(integer);
        this.minimumSize = ComposeUtils.mutableStateOf(integer);
    }
}
