/*
 * Wraps a non-null encoding name as a value object. Equality and hash come from the name alone, so
 * two instances with the same name are interchangeable as map keys.
 */
package net.briritia;

import androidx.activity.g_2;

/** Holds an encoding name. */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode use name without null checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        String otherName = ((Encoding) o).name;
        // Comparison is case-sensitive, so "UTF-8" and "utf-8" are not equal.
        return this.name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return g_2.q(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
