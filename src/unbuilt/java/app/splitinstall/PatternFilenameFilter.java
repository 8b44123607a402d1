/*
 * Accepts a file name only if the whole name matches FileNames.PATTERN; the directory argument is
 * ignored.
 */
package app.splitinstall;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFilenameFilter implements FilenameFilter {
  public static final PatternFilenameFilter INSTANCE = new PatternFilenameFilter();

  @Override
  public final boolean accept(File file, String name) {
    return FileNames.PATTERN.matcher(name).matches();
  }
}
