/*
 * Writes one named zip entry to a file; the boolean's effect is left to implementations, which may
 * throw IOException.
 */
package app.bundle;

import java.io.File;
import java.io.IOException;

public interface ZipEntryExtractor {
    void extract(NamedZipEntry namedZipEntry, File file, boolean z) throws IOException;
}
