package app.backup;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

/* Accepts only the files that make up a backup. */
public final class BackupFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // Only regular files with these three exact names count; the caller's check for 3 relies
        // on this list having exactly three entries.
        return file.isFile() && (Intrinsics.areEqual(file.getName(), "bookkeeping.db") || Intrinsics.areEqual(file.getName(), "category.json") || Intrinsics.areEqual(file.getName(), "properties.json"));
    }
}
