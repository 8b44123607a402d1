/*
 * Lazily creates one instance from a wrapped factory and caches it, using double-checked locking.
 * f reads the volatile instance field without locking. Only while it still holds the UNINITIALIZED
 * marker does f lock, re-check, call the factory, store the result and drop the factory. Later
 * calls return the cached object without ever reaching the factory. of wraps a ScopedProvider,
 * returning it unchanged when it is already of this type.
 */
package app.di;

public final class DoubleCheckProvider implements if_.a_2 {
    // Marks an instance that has not been created yet.
    public static final Object UNINITIALIZED = new Object();
    public volatile if_.a_2 factory;
    public volatile Object instance = UNINITIALIZED;

    public static if_.a_2 of(ScopedProvider scopedProvider) {
        if (((Object) scopedProvider) instanceof DoubleCheckProvider) {
            return scopedProvider;
        }
        return new DoubleCheckProvider(scopedProvider);
    }

    @Override
    public final Object f() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Fast path: one volatile read, with no lock once an instance is stored. The uninitialized
        // case re-reads under the lock, because another thread may have finished creating the
        // instance in between.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    // The factory runs while this monitor is held. Java monitors are re-entrant,
                    // so a factory that calls back into f on the same thread can store an instance
                    // before this call resumes.
                    result = this.factory.f();
                    Object current = this.instance;
                    boolean alreadyInitialized = false;
                    if (current != UNINITIALIZED) {
                        alreadyInitialized = true;
                    }
                    // A recursive call that stored the same object is accepted. A different object
                    // means two instances would exist, so it throws.
                    if (alreadyInitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the factory lets it be garbage-collected. From now on the fast path
                    // returns before the factory field is read.
                    this.factory = null;
                }
            }
        }
        return result;
    }

    public DoubleCheckProvider(ScopedProvider scopedProvider) {
        this.factory = scopedProvider;
    }
}
