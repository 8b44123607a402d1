package lifecycle;

/**
 * Told when a queue becomes active, inactive or destroyed.
 */
public interface LifecycleObserver {
    /**
     * Each call reports a change in the queue's state.
     */
    void onActive();

    void onInactive();

    void onDestroy();
}
