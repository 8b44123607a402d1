/*
 * Stores a default instance and an object array as given, and derives an int of flags from a char
 * string in the constructor. a() and c() hand back the two stored references, and b() turns the
 * lowest flag bit into the result 1 or 2.
 */
package com.google.android.gms.internal.auth;

public final class q1_2 implements h1_2 {
    public final int c;
    public final Object[] b;
    public final f0_2 a;

    public q1_2(e2_2 defaultInstance, Object[] objects) {
        int nextStart;
        this.a = defaultInstance;
        this.b = objects;
        String input = "";
        // The flags value is packed 13 bits per char, ending at the first char below 0xD800.
        char currentChar = input.charAt(0);
        // A first char below 0xD800 is the whole value; for example, 0x0005 gives 5.
        if (currentChar < 55296) {
            nextStart = currentChar;
        } else {
            int result = currentChar & '\u1fff';
            int start = 1;
            int shift = 13;
            while (true) {
                int nextStartIndex = start + 1;
                currentChar = input.charAt(start);
                if (currentChar < 55296) {
                    break;
                }
                result |= (currentChar & '\u1fff') << shift;
                shift += 13;
                start = nextStartIndex;
            }
            // The ending char is OR'd in whole at the current shift; for example, chars 0xE001
            // then 0x0002 give 1 | (2 << 13) = 16385.
            nextStart = result | (currentChar << shift);
        }
        this.c = nextStart;
    }

    public final f0_2 a() {
        return this.a;
    }

    public final int b() {
        if ((this.c & 1) == 1) {
            return 1;
        }
        return 2;
    }

    public final Object[] c() {
        return this.b;
    }
}
