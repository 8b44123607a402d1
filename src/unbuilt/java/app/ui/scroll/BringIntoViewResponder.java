/*
 * Asks for a region, located by layout coordinates and a lazily supplied rectangle, to be brought
 * into view.
 */
package app.ui.scroll;

import coroutine.DateSelector;

import functions.Callback0;

import util.LayoutCoordinates;

public interface BringIntoViewResponder {
    Object bringIntoView(LayoutCoordinates localCoordinates, Callback0 boundsProvider, DateSelector selector);
}
