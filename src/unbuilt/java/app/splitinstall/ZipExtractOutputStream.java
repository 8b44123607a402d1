/*
 * Takes a zip stream in write calls of any size and splits it into entries as the bytes arrive. At
 * each entry boundary a header is parsed. Stored (method 0) file entries are written as files
 * under the output directory. Other entries, and everything after the end-of-archive record, go to
 * the listener together with their position. The fields currentEntry, entryRemaining and
 * bytesWritten carry parse state across write calls, so writes must arrive in stream order.
 */
package app.splitinstall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ZipExtractOutputStream extends OutputStream {
  public final File outputDir;
  public final ExtractionWriter listener;

  public FileOutputStream currentFile;
  public ZipEntry currentEntry;
  public long entryRemaining;
  public long bytesWritten;

  public ZipExtractOutputStream(File outputDir, ExtractionWriter listener) {
    this.listener = listener;
    this.outputDir = outputDir;
  }

  public final ZipHeaderReader entryBuffer = new ZipHeaderReader();

  @Override
  public final void write(int oneByte) throws IOException {
    write(new byte[] {(byte) oneByte}, 0, 1);
  }

  @Override
  public final void write(byte[] bytes) throws IOException {
    write(bytes, 0, bytes.length);
  }

  @Override
  public final void write(byte[] bytes, int offset, int length) throws IOException {
    while (length > 0) {
      // When both counters are zero, the next bytes start a header. After the end-of-archive
      // record bytesWritten stays positive, so no further header is parsed.
      if (entryRemaining == 0 && bytesWritten == 0L) {
        int consumed = entryBuffer.read(bytes, offset, length);
        // In this case no entry is built and the call returns; both counters stay zero, so the
        // next call starts at this header step again.
        if (consumed == -1) return;
        offset += consumed;
        length -= consumed;
        currentEntry = entryBuffer.buildEntry();

        if (currentEntry.isEndOfArchive) {
          entryRemaining = 0;
          listener.writeHeader(currentEntry.headerBytes.length, currentEntry.headerBytes);
          bytesWritten = currentEntry.headerBytes.length;
        } else if (currentEntry.compressionMethod == 0
                && (currentEntry.name == null || !currentEntry.name.endsWith("/"))) {
          listener.writeStoredHeader(currentEntry.headerBytes);
          File dir = new File(outputDir, currentEntry.name);
          // Refuse entries whose path leaves the output directory.
          if (!dir.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + currentEntry.name);
          }
          // Creates the parent directories for nested names such as a/b/c.txt before the file is
          // opened.
          dir.getParentFile().mkdirs();
          entryRemaining = currentEntry.size;
          currentFile = new FileOutputStream(dir);
        } else {
          listener.writeHeader(currentEntry.headerBytes.length, currentEntry.headerBytes);
          entryRemaining = currentEntry.size;
        }
      }

      if (currentEntry.name != null && currentEntry.name.endsWith("/") && entryRemaining == 0) {
        continue;
      }

      int written;
      if (currentEntry.isEndOfArchive) {
        listener.writeData(bytesWritten, bytes, offset, length);
        bytesWritten += length;
        written = length;
      } else {
        boolean stored = currentEntry.compressionMethod == 0
            && (currentEntry.name == null || !currentEntry.name.endsWith("/"));
        long available = Math.min(length, entryRemaining);
        written = (int) available;
        if (stored) {
          currentFile.write(bytes, offset, written);
          entryRemaining -= written;
          if (entryRemaining == 0) {
            currentFile.close();
          }
        } else {
          // The listener gets the offset within the entry's record: with a 30-byte header, size
          // 100 and 60 bytes remaining, it is 30 + 100 - 60 = 70.
          listener.writeData(currentEntry.headerBytes.length + currentEntry.size - entryRemaining, bytes, offset, written);
          entryRemaining -= written;
        }
      }
      offset += written;
      length -= written;
    }
  }
}
