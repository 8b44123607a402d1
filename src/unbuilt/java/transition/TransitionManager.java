/*
 * Starts a delayed transition on a scene root. A root already in sPendingTransitions, or one not
 * yet laid out, is left alone. Otherwise the root is marked pending and a clone of the given
 * transition (or of DEFAULT_TRANSITION when none is given) is prepared. Transitions already
 * running on that root are paused first, and then the clone captures the root's values. The clone
 * is wrapped in a MultiListener registered for both attach-state and pre-draw events. Running
 * transitions live in a per-thread map held only weakly by getRunningTransitions.
 */
package transition;

import android.view.ViewGroup;

import collection.ArrayMap;
import ads.client.LayoutKt;
import view.ViewCompat;
import view.ViewTagStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class TransitionManager {
    public static final AutoTransition DEFAULT_TRANSITION = new AutoTransition();
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>
            sRunningTransitions = new ThreadLocal<>();
    public static final ArrayList<ViewGroup> sPendingTransitions = new ArrayList<ViewGroup>();

    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        // A second call for the same root while it is still in sPendingTransitions does nothing,
        // even with a different transition.
        if (!sPendingTransitions.contains(sceneRoot)) {
            // reads the shared view map; the value itself is not used
            WeakHashMap viewMap = ViewTagStore.viewMap;
            // A root that is not laid out is also not added to the pending list, so a later call
            // can still start a transition on it.
            if (ViewCompat.isLaidOut(sceneRoot)) {
                sPendingTransitions.add(sceneRoot);
                if (transition == null) {
                    transition = DEFAULT_TRANSITION;
                }
                // Work happens on a clone, so values captured for this root land on the copy
                // rather than on the caller's object or the shared DEFAULT_TRANSITION.
                Transition transitionClone = transition.clone();
                ArrayList<Transition> runningTransitions = getRunningTransitions().getOrDefault(sceneRoot, null);
                // Earlier transitions on the same root are paused before the new one captures
                // values.
                if (runningTransitions != null && runningTransitions.size() > 0) {
                    for (Transition runningTransition : runningTransitions) {
                        runningTransition.pause(sceneRoot);
                    }
                }
                if (transitionClone != null) {
                    transitionClone.captureValues(sceneRoot, true);
                }
                LayoutKt.checkIsNull(sceneRoot.getTag(R.id.transition_current_scene));
                sceneRoot.setTag(R.id.transition_current_scene, null);
                if (transitionClone != null) {
                    // One listener object serves both roles, reacting to the root's attach-state
                    // changes and its next pre-draw.
                    MultiListener listener = new MultiListener(sceneRoot, transitionClone);
                    sceneRoot.addOnAttachStateChangeListener(listener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                }
            }
        }
    }

    /**
     * Each thread gets its own map through the ThreadLocal, and the WeakReference lets the
     * collector drop it. When the reference or its target is gone, a fresh empty map is stored and
     * returned, so callers never receive null.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitions =
                sRunningTransitions.get();
        if (runningTransitions != null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions = new ArrayMap<>();
        sRunningTransitions.set(new WeakReference<>(transitions));
        return transitions;
    }
}
