/*
 * Single-method source of an untyped value, handed back as Object.
 */
package app.release;

public interface ValueSupplier {
    Object get();
}
