/*
 * Captures a generic type at runtime, either from an anonymous subclass's type argument or from an
 * explicit Type. The type is canonicalized through GsonTypes, and its raw class and hash are
 * cached at construction. Equality compares canonical types, so tokens built either way for the
 * same type are equal.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import typeutil.GsonTypes;

public class TypeToken<T>  {
    public final Class rawType;
    public final Type type;
    public final int hash;

    /**
     * Needs a direct anonymous subclass such as new TypeToken<List<String>>() {}; a raw subclass
     * gets the type-argument message, while a deeper subclass or a plain new TypeToken() gets the
     * direct-subclass message.
     */
    public TypeToken() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            if (parameterizedType.getRawType() == TypeToken.class) {
                this.type = GsonTypes.canonicalize(parameterizedType.getActualTypeArguments()[0]);
                this.rawType = GsonTypes.getRawType(type);
                this.hash = type.hashCode();
                return;
            }
        } else if (genericSuperclass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    /**
     * requireNonNull throws NullPointerException on a null type before anything is canonicalized.
     */
    public TypeToken(Type type) {
        this.type = GsonTypes.canonicalize(Objects.requireNonNull(type));
        this.rawType = GsonTypes.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override public final boolean equals(Object o) {
        return o instanceof TypeToken<?>
                && GsonTypes.equals(type, ((TypeToken<?>) o).type);
    }

    /**
     * Returns the hash computed once in the constructor, which stays consistent with equals
     * because both use the canonical type.
     */
    @Override public final int hashCode() {
        return this.hash;
    }

    @Override public final String toString() {
        return GsonTypes.typeToString(type);
    }
}
