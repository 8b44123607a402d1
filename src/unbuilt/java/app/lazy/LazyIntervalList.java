/*
 * Holds a growable vector of intervals, backed at first by an array of 16 slots.
 */
package app.lazy;

import app.vector.ObjectVector;

public final class LazyIntervalList {
    public final ObjectVector intervals = new ObjectVector(new LazyInterval[16]);
}
