package com.base.data;

/**
 * Marker interface.
 */
public interface FieldKeep {
}
