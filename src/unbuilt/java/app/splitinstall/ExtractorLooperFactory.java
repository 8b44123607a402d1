/*
 * Builds a new object on each get call, choosing from a fixed index what to build out of eight
 * providers. Index 0 reads seven providers and wraps one more lazily to construct an
 * ExtractorLooper. Any other index builds an ExtractionTask from a connection factory, a client
 * provider and two lazily wrapped providers. The same provider fields fill different roles in the
 * two branches, so what a field holds depends on the index it was built for.
 */
package app.splitinstall;

import internal.DelegateProvider;
import internal.LazyValue;
import internal.Providers;
import internal.ValueProvider;
import policy.PolicyProvider;

public final class ExtractorLooperFactory implements ValueProvider {
  /**
   * 0 selects the ExtractorLooper branch; any other value selects the ExtractionTask branch.
   */
  public final int index;
  public final ValueProvider queueProvider;
  public final ValueProvider readerProvider;
  public final ValueProvider sourceProvider;
  public final ValueProvider factoryProvider;
  public final ValueProvider reporterProvider;
  public final ValueProvider callbackProvider;
  public final ValueProvider clientProvider;
  public final ValueProvider taskProvider;

  /**
   * readerProvider is the only one typed DelegateProvider, and both branches wrap it lazily rather
   * than reading it.
   */
  public ExtractorLooperFactory(ValueProvider queueProvider, DelegateProvider readerProvider, ValueProvider sourceProvider, ValueProvider factoryProvider, ValueProvider reporterProvider, ValueProvider callbackProvider, ValueProvider clientProvider, ValueProvider taskProvider, int index) {
    this.index = index;
    this.queueProvider = queueProvider;
    this.readerProvider = readerProvider;
    this.sourceProvider = sourceProvider;
    this.factoryProvider = factoryProvider;
    this.reporterProvider = reporterProvider;
    this.callbackProvider = callbackProvider;
    this.clientProvider = clientProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public final Object get() {
    int index = this.index;
    ValueProvider taskProvider = this.taskProvider;
    ValueProvider clientProvider = this.clientProvider;
    ValueProvider callbackProvider = this.callbackProvider;
    ValueProvider reporterProvider = this.reporterProvider;
    ValueProvider factoryProvider = this.factoryProvider;
    ValueProvider sourceProvider = this.sourceProvider;
    ValueProvider readerProvider = this.readerProvider;
    ValueProvider queueProvider = this.queueProvider;
    switch (index) {
      case 0: {
        Object queueObject = queueProvider.get();
        // The reader provider is not read here; Providers.lazy wraps it, and the ExtractorLooper
        // receives that LazyValue.
        LazyValue executor = Providers.lazy(readerProvider);
        Object sourceObject = sourceProvider.get();
        // Providers map to constructor roles by position: factoryProvider gives the ChunkWriter,
        // reporterProvider the EntryReader, callbackProvider the FileWriterFactory, clientProvider
        // the ErrorReporter and taskProvider the ExtractionCallback.
        Object chunkWriterObject = factoryProvider.get();
        Object entryReaderObject = reporterProvider.get();
        Object writerFactoryObject = callbackProvider.get();
        Object reporterObject = clientProvider.get();
        Object callbackObject = taskProvider.get();
        Object logger = ExtractorLooper.LOGGER;
        // Each cast throws ClassCastException if its provider returned another type.
        TaskQueue queue = (TaskQueue) queueObject;
        ExtractionSource source = (ExtractionSource) sourceObject;
        ChunkWriter chunkWriter = (ChunkWriter) chunkWriterObject;
        EntryReader entryReader = (EntryReader) entryReaderObject;
        FileWriterFactory writerFactory = (FileWriterFactory) writerFactoryObject;
        ErrorReporter reporter = (ErrorReporter) reporterObject;
        ExtractionCallback callback = (ExtractionCallback) callbackObject;
        return new ExtractorLooper(queue, executor, source, chunkWriter, entryReader, writerFactory, reporter, callback);
      }
      default: {
        Object connectionFactoryObject = queueProvider.get();
        // In this branch queueProvider supplies the ConnectionFactory and sourceProvider supplies
        // the ClientProvider.
        LazyValue executor = Providers.lazy(readerProvider);
        Object clientObject = sourceProvider.get();
        PolicyProvider policyProvider = (PolicyProvider) factoryProvider.get();
        Object taskQueueObject = reporterProvider.get();
        Object entryIndexObject = callbackProvider.get();
        Object executorProviderObject = clientProvider.get();
        LazyValue taskExecutor = Providers.lazy(taskProvider);
        Object taskField = ExtractionTask.LOGGER;
        ConnectionFactory connectionFactory = (ConnectionFactory) connectionFactoryObject;
        ClientProvider client = (ClientProvider) clientObject;
        TaskQueue taskQueue = (TaskQueue) taskQueueObject;
        EntryIndex entryIndex = (EntryIndex) entryIndexObject;
        ExecutorProvider executorProvider = (ExecutorProvider) executorProviderObject;
        // ExtractionTask receives the connection factory, the lazy reader value, the client and
        // the lazily wrapped taskProvider.
        return new ExtractionTask(connectionFactory, executor, client, taskExecutor);
      }
    }
  }
}
