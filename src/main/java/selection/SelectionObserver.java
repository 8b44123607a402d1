package selection;

/**
 * Told by a SelectionTracker each time a selection is made (also when the same item is selected
 * again).
 */
public abstract class SelectionObserver {
    /**
     * Runs again for a repeated selection, so it must cope with no change.
     */
    public abstract void onChanged();
}
