/*
 * Keeps a set of LifecycleObserver objects and two state flags, and tells observers about state
 * changes. addObserver replays the current state to a newcomer at once, so late registrants see
 * the same state as earlier ones. pause, resume and destroy set their flag before notifying. They
 * iterate over a snapshot copy, so observers may add or remove themselves during a callback.
 * TaskQueues reads active to decide where work runs.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import lifecycle.LifecycleManager;
import lifecycle.LifecycleObserver;

public final class LifecycleDispatcher implements LifecycleManager {

    public final Object observers;
    public boolean active;
    public boolean destroyed;

    public LifecycleDispatcher(String name) {
        this.active = false;
        this.destroyed = false;
        this.observers = name;
    }

    public LifecycleDispatcher() {
        // Weak keys let an observer be collected once nothing else refers to it, without a call to
        // removeObserver.
        Set wrapper = Collections.newSetFromMap(new WeakHashMap());
        this.observers = wrapper;
    }

    public final void destroy() {
        destroyed = true;
        ArrayList snapshot = new ArrayList((Set) this.observers);
        Iterator iter = snapshot.iterator();
        while (iter.hasNext()) {
            Object params = iter.next();
            LifecycleObserver observer = (LifecycleObserver) params;
            observer.onDestroy();
        }
    }

    @Override
    public final void addObserver(LifecycleObserver observer) {
        ((Set) this.observers).add(observer);
        // Example: with destroyed and active both true, the observer gets only onDestroy, because
        // destroyed outranks active.
        if (destroyed) {
            observer.onDestroy();
        } else if (active) {
            observer.onActive();
        } else {
            observer.onInactive();
        }
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
        ((Set) this.observers).remove(observer);
    }

    public final void pause() {
        // The flag is set before the loop, so an observer added during the loop already finds
        // active true and gets onActive from addObserver.
        active = true;
        ArrayList snapshot = new ArrayList((Set) this.observers);
        Iterator iter = snapshot.iterator();
        while (iter.hasNext()) {
            Object params = iter.next();
            LifecycleObserver observer = (LifecycleObserver) params;
            observer.onActive();
        }
    }

    public final void resume() {
        active = false;
        ArrayList snapshot = new ArrayList((Set) this.observers);
        Iterator iter = snapshot.iterator();
        while (iter.hasNext()) {
            Object params = iter.next();
            LifecycleObserver observer = (LifecycleObserver) params;
            observer.onInactive();
        }
    }
}
