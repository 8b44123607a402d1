/*
 * Read-only view over an x0_2. Reads, size and h() go to the wrapped list, changes fall to
 * AbstractList and throw UnsupportedOperationException, and its iterators are w1_2 and v1_2 in
 * their x1_2 mode.
 */
package com.google.android.gms.internal.auth;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class x1_2 extends AbstractList implements RandomAccess, x0_2 {
    public final x0_2 a;

    public x1_2(x0_2 lazyStringList) {
        this.a = lazyStringList;
    }

    @Override
    public final x0_2 e() {
        return this;
    }

    @Override
    public final Object get(int i) {
        // Assumes the wrapped list is a w0_2; any other x0_2 throws ClassCastException here.
        return ((w0_2) this.a).get(i);
    }

    @Override
    public final List h() {
        return this.a.h();
    }

    @Override
    public final Iterator iterator() {
        return new w1_2(this);
    }

    @Override
    public final ListIterator listIterator(final int startIndex) {

        return new v1_2(this, startIndex);
    }

    @Override
    public final int size() {
        return this.a.size();
    }
}
