/*
 * Pairs a ZipEntry with a separately supplied name, both fixed when the object is built.
 */
package app.bundle;

import java.util.zip.ZipEntry;

public final class NamedZipEntry {
    public final ZipEntry entry;
    public final String name;

    public NamedZipEntry(ZipEntry zipEntry, String str) {
        this.entry = zipEntry;
        this.name = str;
    }
}
