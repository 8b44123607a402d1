/*
 * Value type for one parsed zip entry: name, size, compression method, partial and end-of-archive
 * flags, and the raw header bytes. Equality and hashing cover all six fields and compare the
 * header array by content. toString prints all six fields.
 */
package app.splitinstall;

import java.util.Arrays;

public final class ZipEntry {
  public final String name;
  public final long size;
  public final int compressionMethod;
  public final boolean isPartial;
  public final boolean isEndOfArchive;
  public final byte[] headerBytes;

  public ZipEntry(int compressionMethod, long size, String name, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
    this.name = name;
    this.size = size;
    this.compressionMethod = compressionMethod;
    this.isPartial = isPartial;
    this.isEndOfArchive = isEndOfArchive;
    this.headerBytes = headerBytes;
  }

  public final boolean equals(Object o) {
    if (o == this) return true;
    else if (o instanceof ZipEntry) {
      ZipEntry zipEntry = (ZipEntry) o;
      // Names compare null-safely and header arrays with Arrays.equals, so two entries holding
      // equal bytes in different arrays are equal.
      return ((name == null) ? zipEntry.name == null : name.equals(zipEntry.name)) && (size == zipEntry.size && compressionMethod == zipEntry.compressionMethod && isPartial == zipEntry.isPartial && isEndOfArchive == zipEntry.isEndOfArchive) && Arrays.equals(headerBytes, zipEntry.headerBytes);
    } else {
      return false;
    }
  }

  public final int hashCode() {
    // Each field is folded in by XOR and then multiplied by 1000003. size is reduced to an int as
    // high word XOR low word, and booleans hash as 1231 for true and 1237 for false, as Boolean
    // does.
    return (((((((((((name == null ? 0 : name.hashCode()) ^ 1000003 /*0xf4243*/) * 1000003) ^ ((int)(size >>> 32 ^ size))) * 1000003) ^ compressionMethod) * 1000003) ^ (true == isPartial ? 1231 : 1237)) * 1000003) ^ (true == isEndOfArchive ? 1231 : 1237)) * 1000003) ^ Arrays.hashCode(headerBytes);
  }

  public final String toString() {
    String headerBytesStr = Arrays.toString(headerBytes);
    String nameStr = name;
    return new StringBuilder(String.valueOf(nameStr).length() + 126 + String.valueOf(headerBytesStr).length()).append("ZipEntry{name=").append(nameStr).append(", size=").append(size).append(", compressionMethod=").append(compressionMethod).append(", isPartial=").append(isPartial).append(", isEndOfArchive=").append(isEndOfArchive).append(", headerBytes=").append(headerBytesStr).append("}").toString();
  }
}
