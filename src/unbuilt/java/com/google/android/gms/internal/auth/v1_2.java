/*
 * List iterator over the backing list a of either an x1_2 or an m6_2, starting at a given index.
 * Both modes behave the same way: navigation passes through to the wrapped iterator with elements
 * cast to String, and every change (add, set, remove) throws UnsupportedOperationException, so the
 * iterator is read-only.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.internal.measurement.m6_2;

import java.util.ListIterator;

public final class v1_2 implements ListIterator {
    // 0: iterates an x1_2, 1: iterates an m6_2.
    public final int a;
    public final ListIterator b;

    public v1_2(x1_2 list, int i) {
        this.a = 0;
        // The first next() returns element i, so i = 0 starts at the head and i = size() starts at
        // the end, where hasNext() is false; range checking is left to the backing list.
        b = list.a.listIterator(i);
    }

    public v1_2(m6_2 list, int i) {
        this.a = 1;
        b = list.a.listIterator(i);
    }

    @Override
    public final void add(Object obj) {
        switch (a) {
            case 0:
                // The cast runs before the throw, so a non-String argument raises
                // ClassCastException instead of UnsupportedOperationException.
                String value = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str = (String) obj;
                throw new UnsupportedOperationException();
        }
    }


    @Override
    public final boolean hasNext() {
        switch (a) {
            case 0:
                return b.hasNext();
            default:
                return b.hasNext();
        }
    }
    @Override
    public final boolean hasPrevious() {
        switch (a) {
            case 0:
                return b.hasPrevious();
            default:
                return b.hasPrevious();
        }
    }
    @Override
    public final Object next() {
        switch (a) {
            case 0:
                // A non-String element in the backing list makes this cast throw
                // ClassCastException.
                String str = (String) b.next();
                return str;
            default:
                String str2 = (String) b.next();
                return str2;
        }
    }
    @Override
    public final int nextIndex() {
        switch (a) {
            case 0:
                return b.nextIndex();
            default:
                return b.nextIndex();
        }
    }
    @Override
    public final Object previous() {
        switch (a) {
            case 0:
                String str = (String) b.previous();
                return str;
            default:
                String str2 = (String) b.previous();
                return str2;
        }
    }
    @Override
    public final int previousIndex() {
        switch (a) {
            case 0:
                return b.previousIndex();
            default:
                return b.previousIndex();
        }
    }
    @Override
    public final void remove() {
        switch (a) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object obj) {
        switch (a) {
            case 0:
                // As in add, the String cast comes before the throw.
                String value = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str = (String) obj;
                throw new UnsupportedOperationException();
        }
    }
}
