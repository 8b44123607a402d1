package helpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The backup's file helpers: the downloaded archive and its unpacking, and handing a task's two
 * results to its callback.
 */
public final class Util {
    private Util() {
    }

    /** The downloaded file when it holds anything, else null (no archive). */
    public static File resolveArchive(File file) {
        // A missing download, a folder or an empty file all count as no archive.
        return file.isFile() && file.length() > 0 ? file : null;
    }

    /** Unpacks the archive's files by their names into a new temporary folder. */
    public static File unzip(ZipFile zipFile) throws IOException {
        File dir = Files.createTempDirectory("4backup").toFile();
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) continue;
                // Only the last part of the entry name is kept, so a later entry with the same
                // file name overwrites an earlier one.
                File target = new File(dir, new File(entry.getName()).getName());
                // The file is removed only when the VM exits normally. Only the files are marked,
                // not the folder.
                target.deleteOnExit();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the entry; a 0-byte read just loops again.
                    for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } finally {
            // The archive is closed even when unpacking fails, so the caller cannot use the
            // ZipFile afterwards.
            zipFile.close();
        }
        return dir;
    }

    public static void deliverResult(Function2 callback, Ref.ObjectRef first, Ref.ObjectRef second) {
        // Passes the values the refs hold at the moment of the call.
        callback.invoke(first.element, second.element);
    }
}
