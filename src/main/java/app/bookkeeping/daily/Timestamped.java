package app.bookkeeping.daily;

/**
 * Anything with a long timestamp; the unit is set by each implementation.
 */
public interface Timestamped {
  long getTimestamp();
}
