/*
 * A String list whose backing ArrayList may hold each element as a String, an m0_2 byte string or
 * a byte[]. Reads decode bytes as UTF-8 and write the String back when the bytes are valid.
 * Mutators call the inherited c() first and bump modCount, while h() and e() expose the raw
 * elements and a view that can refuse changes.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.internal.ads.hh1;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class w0_2 extends g0 implements RandomAccess, x0_2 {
    public final ArrayList b;

    static {
        w0_2 emptyList = new w0_2(10);
        emptyList.a = false;
    }

    public w0_2(int i) {
        super();
        this.b = new ArrayList(i);
    }

    public w0_2(ArrayList arrayList) {
        this.b = arrayList;
    }

    @Override
    public final t0_2 a(int i) {
        // Copies into a list with capacity i, which must be at least size(). For example, with
        // size 3, a(10) gives a 3-element copy and a(2) throws IllegalArgumentException.
        if (i >= size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.b);
            return new w0_2(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final x0_2 e() {
        // With the inherited flag a set, returns an x1_2 view whose add, set and remove come from
        // AbstractList and throw UnsupportedOperationException.
        if (this.a) {
            return new x1_2(this);
        }
        return this;
    }

    @Override
    public final List h() {
        return Collections.unmodifiableList(this.b);
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast comes before c(), so a non-String throws ClassCastException and leaves the list
        // untouched.
        String str = (String) obj;
        c();
        this.b.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        c();
        Collection underlyingElements = collection;
        // Another x0_2 hands over its raw elements, so byte forms are copied as stored rather than
        // decoded.
        if (collection instanceof x0_2) {
            underlyingElements = ((x0_2) collection).h();
        }
        boolean added = this.b.addAll(i, underlyingElements);
        this.modCount++;
        return added;
    }

    @Override
    public final boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public final void clear() {
        c();
        this.b.clear();
        this.modCount++;
    }

    @Override
    public final String get(int i) {
        Object obj = this.b.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof m0_2) {
            m0_2 byteString = (m0_2) obj;
            Charset utf8 = u0_2.a;
            String str = byteString.k() == 0 ? "" : new String(((n0_2) byteString).c, 0, ((n0_2) byteString).k(), utf8);
            n0_2 arrayByteString = (n0_2) byteString;
            // Cache the decoded string only when the bytes are valid UTF-8.
            if (c2_2.b(0, arrayByteString.c, arrayByteString.k())) {
                // The write-back does not touch modCount, so open iterators stay valid, and later
                // reads return the String directly.
                this.b.set(i, str);
            }
            return str;
        }
        byte[] bytes = (byte[]) obj;
        Charset utf8 = u0_2.a;
        String value = new String(bytes, utf8);
        // The same write-back rule applies to a raw byte[], with hh1.q as the check.
        if (hh1.q(0, bytes, bytes.length)) {
            this.b.set(i, value);
        }
        return value;
    }

    @Override
    public final Object remove(int i) {
        String str;
        c();
        Object removed = this.b.remove(i);
        this.modCount++;
        // The removed element is decoded for the return value but never validated, since it has
        // left the list.
        if (removed instanceof String) {
            return (String) removed;
        }
        if (removed instanceof m0_2) {
            m0_2 byteString = (m0_2) removed;
            Charset charset = u0_2.a;
            str = byteString.k() == 0 ? "" : new String(((n0_2) byteString).c, 0, ((n0_2) byteString).k(), charset);
        } else {
            byte[] bytes = (byte[]) removed;
            Charset charset = u0_2.a;
            str = new String(bytes, charset);
        }
        return str;
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        c();
        // Replacing an element is not structural, so modCount is left alone; the old element is
        // decoded for the return.
        Object previous = this.b.set(i, str);
        if (previous instanceof String) {
            return (String) previous;
        }
        if (previous instanceof m0_2) {
            m0_2 byteString = (m0_2) previous;
            Charset charset = u0_2.a;
            return byteString.k() == 0 ? "" : new String(((n0_2) byteString).c, 0, ((n0_2) byteString).k(), charset);
        }
        byte[] bytes = (byte[]) previous;
        Charset charset = u0_2.a;
        return new String(bytes, charset);
    }

    @Override
    public final int size() {
        return this.b.size();
    }
}
