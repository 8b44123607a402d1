/*
 * Shared constants (a UTF-8 charset and an empty byte array), a long hash, and b(), which merges
 * two s0_2 messages into a new one.
 */
package com.google.android.gms.internal.auth;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class u0_2 {

    public static final Charset a;

    public static final byte[] b = new byte[0];

    static {
        Charset.forName("US-ASCII");
        a = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(b);
    }

    // Same hash as Long.hashCode.
    public static int a(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static s0_2 b(Object src, Object dst) {
        s0_2 message = (s0_2) src;
        // d(5) supplies a builder. src is merged first and dst second, and dst must be an instance
        // of the builder's a class, or IllegalArgumentException is thrown before its merge.
        d2_2 builder = (d2_2) message.d(5);
        builder.b(message);
        f0_2 other = (f0_2) dst;
        if (!builder.a.getClass().isInstance(other)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        builder.b((s0_2) other);
        return builder.c();
    }

}
