package app.backup;

import java.io.File;
import java.io.FileFilter;

import helpers.Checks;

/* Accepts only the files that make up a backup. */
public final class BackupFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // Only regular files with these three exact names count; the caller's check for 3 relies
        // on this list having exactly three entries.
        return file.isFile() && (Checks.areEqual(file.getName(), "bookkeeping.db") || Checks.areEqual(file.getName(), "category.json") || Checks.areEqual(file.getName(), "properties.json"));
    }
}
