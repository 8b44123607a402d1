package app.lazy;

import app.util.PlaceableItem;

/**
 * Pairs a placeable with its packed offset. placeItems reads x from the high 32 bits and y through
 * PackedOffset.getY.
 */
public final class PlaceableWithOffset {
    public final long offset;
    public final PlaceableItem placeable;

    public PlaceableWithOffset(long offset, PlaceableItem placeable) {
        this.offset = offset;
        this.placeable = placeable;
    }
}
