/*
 * Listener that TransitionSet.start puts on each of its children. The first child start dispatches
 * the set's start once. Each child end decrements the set's unfinishedChildren, and the end that
 * brings it to zero clears started and dispatches the set's end.
 */
package transition;

public final class TransitionSetListener extends TransitionListenerAdapter {
    public final TransitionSet transitionSet;

    public TransitionSetListener(TransitionSet transitionSet) {
        this.transitionSet = transitionSet;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Later child starts in the same run find started already true and dispatch nothing.
        if (!transitionSet.started) {
            transitionSet.dispatchStart();
            transitionSet.started = true;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        --transitionSet.unfinishedChildren;
        if (transitionSet.unfinishedChildren == 0) {
            // All child animations have ended
            transitionSet.started = false;
            transitionSet.dispatchEnd();
        }
        // The listener detaches from the ended child, so that child only counts again if start
        // adds it back.
        transition.removeListener(this);
    }
}
