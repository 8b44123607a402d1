/*
 * Iterator over an x1_2's backing list, an m6_2's backing list, or a ConfigMap's key set, chosen
 * by mode a. Every mode passes hasNext and next through, casting each element to String, and
 * rejects remove with UnsupportedOperationException.
 */
package com.google.android.gms.internal.auth;

import app.measurement.ConfigMap;

import com.google.android.gms.internal.measurement.m6_2;

import java.util.Iterator;

public final class w1_2 implements Iterator {

    // 0: iterates an x1_2, 1: an m6_2, 2: the keys of a ConfigMap.
    public final int a;
    public final Iterator b;

    public w1_2(x1_2 list) {
        this.a = 0;
        b = list.a.iterator();
    }

    public w1_2(m6_2 mlPerf) {
        this.a = 1;
        b = mlPerf.a.iterator();
    }

    public w1_2(ConfigMap config) {
        this.a = 2;
        // Keys come from the map's key set, so a non-String key makes next() throw
        // ClassCastException.
        b = config.map.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (a) {
            case 0:
                return b.hasNext();
            case 1:
                return b.hasNext();
            default:
                return b.hasNext();
        }

    }

    @Override
    public final Object next() {
        switch (a) {
            case 0:
                String str = (String) b.next();
                return str;
            case 1:
                return (String) b.next();
            default:
              return (String) b.next();

        }
    }
    @Override
    public final void remove() {
        switch (a) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }
}
