package app.lazy;

import java.util.ArrayList;

import app.unit.PackedOffset;

/**
 * Animation records for one key. placeItems adds offset to each record's position.
 */
public final class LazyPlacementBuffer {
    public final ArrayList items = new ArrayList<>();
    public long offset = PackedOffset.ZERO;
}
