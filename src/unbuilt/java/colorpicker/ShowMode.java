/*
 * Two constants, ALWAYS and LAST, with ordinals 0 and 1 in declaration order.
 */
package colorpicker;

public enum ShowMode {
    ALWAYS,
    LAST,
}
