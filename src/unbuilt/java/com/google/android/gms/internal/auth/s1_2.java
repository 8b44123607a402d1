/*
 * Static helpers. The class loader probes by name for two library classes and keeps null where
 * they are absent, b() appends the tag/value entries held in one message's zzc to another's, and
 * c() is equality that accepts nulls.
 */
package com.google.android.gms.internal.auth;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public abstract class s1_2 {
    public static final Class a;

    public static final u1_2 b;

    public static final u1_2 c;

    public static final u1_2 d;

    static {
        Class generatedMessageClass = null;
        try {
            generatedMessageClass = Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (Throwable th) {
        }
        a = generatedMessageClass;
        // b and c may be null, because d() returns null when the class is missing or its boolean
        // constructor fails.
        b = d(false);
        c = d(true);
        d = new u1_2();
    }

    public static u1_2 d(boolean useLite) {
        Class<?> unknownFieldSchemaClass = null;
        try {
            unknownFieldSchemaClass = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        } catch (Throwable th) {
        }
        if (unknownFieldSchemaClass == null) {
            return null;
        }
        try {
            Constructor<?> constructor = unknownFieldSchemaClass.getConstructor(Boolean.TYPE);
            return (u1_2) constructor.newInstance(Boolean.valueOf(useLite));
        } catch (Throwable th2) {
            return null;
        }
    }

    public static void b(u1_2 schema, Object dest, Object src) {
        s0_2 destMessage = (s0_2) dest;
        t1_2 destFields = destMessage.zzc;
        t1_2 srcFields = ((s0_2) src).zzc;
        // A src equal to t1_2.e adds nothing, so dest keeps its entries unchanged.
        if (!srcFields.equals(t1_2.e)) {
            // Dest entries come first: with 2 entries in dest and 3 in src, count is 5 and src
            // lands at indices 2 to 4. Both go into fresh arrays, so neither input's arrays are
            // modified.
            int count = destFields.a + srcFields.a;
            int[] tags = Arrays.copyOf(destFields.b, count);
            System.arraycopy(srcFields.b, 0, tags, destFields.a, srcFields.a);
            Object[] values = Arrays.copyOf(destFields.c, count);
            System.arraycopy(srcFields.c, 0, values, destFields.a, srcFields.a);
            destFields = new t1_2(count, tags, values, true);
        }
        destMessage.zzc = destFields;
    }

    public static boolean c(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static Object a(int number, t0_2 list, t1_2 unknownFields, u1_2 schema) {
        return unknownFields;
    }
}
