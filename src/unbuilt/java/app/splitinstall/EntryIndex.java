/*
 * Holds one mutable, untyped HashMap, created empty with each instance.
 */
package app.splitinstall;

import java.util.HashMap;

public final class EntryIndex {
  public final HashMap entries;

  public EntryIndex() {
    this.entries = new HashMap<>();
  }
}
