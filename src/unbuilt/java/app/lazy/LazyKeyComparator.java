package app.lazy;

import java.util.Comparator;
import java.util.Map;

import app.measurement.Intrinsics;

/**
 * Orders item placements by looking up each placement's key in an index map. Direction 0 sorts in
 * ascending index order. Any other value swaps the operands, giving descending order.
 */
public final class LazyKeyComparator implements Comparator {
    public final int direction;
    public final Map keyIndices;

    public LazyKeyComparator(int i, Map map) {
        this.direction = i;
        this.keyIndices = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.direction) {
            case 0:
                // Example: if the map gives key A index 2 and key B index 5, direction 0 puts A
                // before B.
                return Intrinsics.compareValues((Integer) this.keyIndices.get(((LazyListItemPlacement) obj).key), (Integer) this.keyIndices.get(((LazyListItemPlacement) obj2).key));
            default:
                return Intrinsics.compareValues((Integer) this.keyIndices.get(((LazyListItemPlacement) obj2).key), (Integer) this.keyIndices.get(((LazyListItemPlacement) obj).key));
        }
    }
}
