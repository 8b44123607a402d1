/*
 * Three display modes; DateRangeViewModel.refresh picks its targets from their ordinals 0, 1 and
 * 2.
 */
package app.bookkeeping.daily;

public enum ExpandMode {
    expand,
    collsped,
    all

}
