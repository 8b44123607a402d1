/*
 * A marker interface that declares no methods.
 */
package com.torrenix.ui.common;

public interface DateRangeMarker {
}
