/*
 * Handles an open ZipFile together with a caller-supplied HashSet; implementations may throw
 * IOException.
 */
package app.bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface ZipFileProcessor {
    void process(ZipFile zipFile, HashSet hashSet) throws IOException;
}
