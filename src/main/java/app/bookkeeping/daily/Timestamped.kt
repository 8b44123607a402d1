/*
 * Interface for objects that expose a Long timestamp as a read-only property.
 */
package app.bookkeeping.daily

interface Timestamped {
  val timestamp: Long
}
