/*
 * Holds the collaborators that EventSchedulingTask reads when scheduling an event, plus a shared
 * logger named after TransportService.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import backends.BackendRegistry;

import runtime.TransportService;

import scheduling.WorkScheduler;

import storage.EventStore;

import sync.SyncGuard;

public final class TransportRuntime implements Transport {
  public static final Logger LOGGER = Logger.getLogger(TransportService.class.getName());
  public final Executor executor;
  public final BackendRegistry backendRegistry;
  /**
   * eventStore holds the WorkScheduler, clock holds the EventStore and workScheduler holds the
   * SyncGuard. EventSchedulingTask uses workScheduler for its critical section.
   */
  public final WorkScheduler eventStore;
  public final EventStore clock;
  public final SyncGuard workScheduler;

  public TransportRuntime(Executor executor, BackendRegistry backendRegistry, WorkScheduler eventStore, EventStore clock, SyncGuard workScheduler) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.clock = clock;
    this.workScheduler = workScheduler;
  }
}
