/*
 * Composite transition that holds child transitions and forwards most operations to them. Setting
 * the interpolator, ordering, path motion or propagation marks a bit in flags, so children added
 * later through addTransition receive the same setting. start runs the children either all at once
 * or one after another. A shared TransitionSetListener counts finished children, so the set
 * dispatches its own start and end only once per run. clone copies the children deeply and gives
 * them the copy as their parent.
 */
package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import core.AppContext;

import values.TransitionValuesMaps;

import java.util.ArrayList;

public class TransitionSet extends Transition {

    /**
     * Child transitions in insertion order, which is also the run order when they play one after
     * another.
     */
    public ArrayList<Transition> transitions = new ArrayList<>();
    /**
     * When true, start launches every child at once; when false, each child after the first waits
     * for its predecessor.
     */
    public boolean playTogether = true;

    /**
     * Set by TransitionSetListener when the first child starts and cleared when the last one ends,
     * so dispatchStart happens once per run.
     */
    public boolean started = false;
    /**
     * child transitions that have not ended yet
     */
    public int unfinishedChildren;

    // bits: 1 interpolator, 2 ordering, 4 path motion, 8 propagation were set on this set
    public int flags = 0;

    @Override
    public void addListener(TransitionListener listener) {
        super.addListener(listener);
    }

    @Override
    public void addTarget(View view) {
        // The view is added to every current child as well as to this set; children added later
        // through addTransition do not receive it.
        for (int i = 0; i < transitions.size(); ++i) {
            final Transition transition = transitions.get(i);
            transition.addTarget(view);
        }
        targets.add(view);
    }

    @Override
    public void captureIdValues(TransitionValues transitionValues) {
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).captureIdValues(transitionValues);
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // A view is captured only when it is a valid target of both the set and the child. Each
        // child that captures it is recorded in targetedTransitions.
        if (isValidTarget(view)) {
            for (Transition transition : transitions) {
                if (transition.isValidTarget(view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            for (Transition transition : transitions) {
                if (transition.isValidTarget(view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public void pause(View sceneRoot) {
        // The set pauses itself through the base class and then pauses each child on the same
        // scene root.
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public void removeListener(TransitionListener listener) {
        super.removeListener(listener);
    }

    @Override
    public void removeTarget(View view) {
        // Removes the view from each current child as well as from this set's own targets.
        for (int i = 0; i < transitions.size(); ++i) {
            Transition transition = transitions.get(i);
            transition.removeTarget(view);
        }
        targets.remove(view);
    }

    @Override
    public void cancel() {
        // The set cancels itself first, then each child.
        super.cancel();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).cancel();
        }
    }

    @Override
    public Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // The copy gets its own list of child clones, each pointing back to the copy as parent, so
        // later changes to the copy's children do not reach the original's.
        clone.transitions = new ArrayList<>();
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childClone = this.transitions.get(i).clone();
            clone.transitions.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    @Override
    public String toStringIndented(String indent) {
        String result = super.toStringIndented(indent);
        // Each nesting level adds two spaces, so a set inside a set prints grandchildren with four
        // spaces of indent.
        for (int i = 0; i < transitions.size(); i++) {
            result += "\n" + transitions.get(i).toStringIndented(indent + "  ");
        }
        return result;
    }

    /**
     * The new child inherits the set's duration when it is set, plus each setting whose flag bit
     * is on. For example, after setInterpolator and setPathMotion, flags is 1|4 = 5, so the child
     * gets the interpolator and path motion but not ordering or propagation.
     */
    public void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        long duration = this.duration;
        // A negative duration counts as unset and is not pushed to the child.
        if (duration >= 0L) {
            transition.setDuration(duration);
        }
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.setOrdering();
        }
        if ((flags & 4) != 0) {
            transition.setPathMotion(pathMotion);
        }
        if ((flags & 8) != 0) {
            transition.setPropagation(propagation);
        }
    }

    @Override
    public void setSceneRoot(ViewGroup sceneRoot) {
        super.setSceneRoot(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setSceneRoot(sceneRoot);
        }
    }

    @Override
    public void setPathMotion(AppContext pathMotion) {
        super.setPathMotion(pathMotion);
        // Bit 4 marks that path motion was set, so addTransition copies it to later children.
        flags |= 4;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); ++i) {
                transitions.get(i).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public void setOrdering() {
        // Only the flag is recorded on the set itself; the ordering call is forwarded to each
        // current child.
        flags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setOrdering();
        }
    }

    @Override
    public void setPropagation(TransitionPropagation TransitionPropagation) {
        propagation = TransitionPropagation;
        // Bit 8 marks that propagation was set, for children added later.
        flags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setPropagation(TransitionPropagation);
        }
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
            TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList,
            ArrayList<TransitionValues> endValuesList) {
        // This is the set's own delay, which setStartDelay only stores and which reaches children
        // here. Example: with a set delay of 100 and child delays of 50 and 0, playing together
        // gives 150 and 100. Played in sequence, only the first child becomes 150 and the second
        // keeps 0.
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childTransition = transitions.get(i);
            // If this set's delay is > 0, the child (only the first one when sequential)
            // is delayed by this set's delay plus its own delay
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = childTransition.startDelay;
                if (childStartDelay > 0) {
                    childTransition.setStartDelay(startDelay + childStartDelay);
                } else {
                    childTransition.setStartDelay(startDelay);
                }
            }
            // Each child builds its animators from the same start and end value maps and lists.
            childTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                                            endValuesList);
        }
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but left off the children.
        if (duration >= 0 && transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setDuration(duration);
            }
        }
    }

    @Override
    public void setStartDelay(long startDelay) {
        // Only stored here; children see it when createAnimators adds it to their own delay.
        this.startDelay = startDelay;
    }

    @Override
    public void setInterpolator(TimeInterpolator interpolator) {
        // Bit 1 marks that an interpolator was set, so addTransition passes it to later children.
        flags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public void start() {
        // With no children, start and end are dispatched right away, so listeners still see a
        // complete run.
        if (transitions.isEmpty()) {
            dispatchStart();
            dispatchEnd();
            return;
        }

        // Setup sequence with listeners
        TransitionSetListener listener = new TransitionSetListener(this);
        for (Transition transition : transitions) {
            transition.addListener(listener);
        }
        // The counter is filled before any child starts, so the count reaches zero only after
        // every child has ended.
        unfinishedChildren = transitions.size();
        if (!playTogether) {
            // Setup listeners as each start after the first depends on the previous
            for (int i = 1; i < transitions.size(); ++i) {
                Transition previousTransition = transitions.get(i-1);
                final Transition nextTransition = transitions.get(i);
                previousTransition.addListener(new StepListener(this, 2, nextTransition));
            }
            Transition first = transitions.get(0);
            if (first != null) {
                first.start();
            }
        } else {
            // Playing together starts every child in list order, with no waiting between them.
            for (Transition child : transitions) {
                child.start();
            }
        }
    }
}
