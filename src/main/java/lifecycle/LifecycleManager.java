package lifecycle;

/**
 * Something with a lifecycle that observers can follow.
 */
public interface LifecycleManager {
    /**
     * An observer is followed until it is passed to removeObserver.
     */
    void addObserver(LifecycleObserver observer);

    void removeObserver(LifecycleObserver observer);
}
