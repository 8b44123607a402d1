/*
 * Holds the collaborators of an extraction loop, all set once in the constructor, and a started
 * flag that begins false. When an error occurs it queues two session tasks for the same code on
 * the shared task queue, variant 0 first and then variant 1. If queueing throws
 * ErrorCodeException, it logs the message of the exception it was handling and returns without
 * rethrowing.
 */
package app.splitinstall;

import com.google.android.gms.internal.ads.gq;

import internal.LazyValue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {

  public static final gq LOGGER = new gq("ExtractorLooper", 1);

  public final ChunkWriter chunkWriter;
  public final ExtractionSource source;
  public final EntryReader entryReader;
  public final FileWriterFactory writerFactory;
  public final ErrorReporter reporter;
  public final ExtractionCallback callback;
  public final TaskQueue queue;
  public final LazyValue sourceProvider;
  public final AtomicBoolean started;

  public ExtractorLooper(
      TaskQueue looper,
      LazyValue sourceProvider,
      ExtractionSource source,
      ChunkWriter chunkWriter,
      EntryReader entryReader,
      FileWriterFactory writerFactory,
      ErrorReporter reporter,
      ExtractionCallback callback) {
    this.queue = looper;
    this.sourceProvider = sourceProvider;
    this.source = source;
    this.chunkWriter = chunkWriter;
    this.entryReader = entryReader;
    this.writerFactory = writerFactory;
    this.reporter = reporter;
    this.callback = callback;
    this.started = new AtomicBoolean(false);
  }

  public final void handleError(int code, final Exception exception) {
    final TaskQueue queue = this.queue;
    try {
      // Both tasks get the same code; the second is not queued if the first submit throws.
      queue.submit(new SessionTask(queue, code, 0));
      queue.submit(new SessionTask(queue, code, 1));
    } catch (ErrorCodeException inner) {
      LOGGER.b(
          6,
          "Error during error handling: %s",
          new Object[] {exception.getMessage()});
    }
  }
}
