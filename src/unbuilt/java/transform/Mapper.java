/*
 * Turns a period slice into another, given a selection tracker.
 */
package transform;

import selection.SelectionTracker;

import period.PeriodSlice;

public interface Mapper {

    PeriodSlice transform(PeriodSlice periodSlice, SelectionTracker selectionTracker);

}
