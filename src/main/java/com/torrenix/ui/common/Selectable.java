/*
 * A single-method contract for setting a selected flag on or off.
 */
package com.torrenix.ui.common;

public interface Selectable {
    void setSelected(boolean selected);
}
