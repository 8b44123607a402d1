package net.briritia;

/** Valid values for priorities */
public enum Priority {
    /**
     * Ordinals follow declaration order, so DEFAULT is 0; reordering changes any stored or
     * compared ordinal.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST;
}
