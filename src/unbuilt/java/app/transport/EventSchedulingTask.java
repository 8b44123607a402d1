/*
 * Schedules one event. It looks up the backend named by the event in the runtime's registry and
 * lets that backend decorate the record. It then runs a DispatchTask with the decorated record
 * inside the critical section of the runtime's workScheduler. The callback gets null on success,
 * or the exception that stopped scheduling.
 */
package app.transport;

import java.util.logging.Logger;

import backendimpl.DecoratingBackend;

import backends.TransportBackend;

import billing.DispatchTask;

import runtime.EventContext;
import runtime.EventRecord;

import schedule.ScheduleCallback;

import storage.LocalEventStore;

public final class EventSchedulingTask implements Runnable {
    public final TransportRuntime runtime;
    public final EventContext event;
    public final ScheduleCallback callback;
    public final EventRecord payload;

    public EventSchedulingTask(TransportRuntime runtime, EventContext event, ScheduleCallback callback, EventRecord payload) {
      this.runtime = runtime;
      this.event = event;
      this.callback = callback;
      this.payload = payload;
    }

    @Override
    public final void run() {
      EventContext event = this.event;
      ScheduleCallback callback = this.callback;
      EventRecord payload = this.payload;
      TransportRuntime runtime = this.runtime;
      // getClass() throws if runtime is null. That happens before the try, so the callback is not
      // told.
      runtime.getClass();
      Logger logger = TransportRuntime.LOGGER;
      try {
        TransportBackend transport = runtime.backendRegistry.get(event.backendName);
        // An unknown backend name is reported to the callback as an IllegalArgumentException
        // instead of being thrown.
        if (transport == null) {
          String errorString = String.format("Transport backend '%s' is not registered", event.backendName);
          logger.warning(errorString);
          callback.onComplete(new IllegalArgumentException(errorString));
          return;
        }
        EventRecord decoratedPayload = ((DecoratingBackend) transport).decorate(payload);
        ((LocalEventStore) runtime.workScheduler).runCriticalSection(new DispatchTask(runtime, event, decoratedPayload, 3));
        callback.onComplete((Exception) null);
      } catch (Exception e) {
        logger.warning("Error scheduling event " + e.getMessage());
        callback.onComplete(e);
      }
    }
  }
