package app.group;

/**
 * One day of the daily list as the adapter lays it out: whether it shows a header row, and how
 * many item rows follow.
 */
public final class DailyGroup {
    public final boolean hasHeader;
    /**
     * Counts item rows only; a header, if present, adds one more row.
     */
    public final int count;

    public DailyGroup(boolean hasHeader, int count) {
        this.hasHeader = hasHeader;
        this.count = count;
    }
}
