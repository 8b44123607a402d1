/*
 * Subtype of if_.a_2 that DoubleCheckProvider accepts as its factory.
 */
package app.di;

public interface ScopedProvider extends if_.a_2 {}
