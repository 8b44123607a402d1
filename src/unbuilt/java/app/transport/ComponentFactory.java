/*
 * Builds a scheduling component from four providers, with kind choosing which one. Kind 0 yields a
 * PlatformScheduler, and any other value yields a WorkInitializer. Each get() call asks every
 * provider again and constructs a new object. The providers must therefore be passed in the order
 * that the chosen constructor expects.
 */
package app.transport;

import android.content.Context;

import java.util.concurrent.Executor;

import app.di.ScopedProvider;

import inject.Provider;

import scheduling.PlatformScheduler;
import scheduling.SchedulerConfig;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;

import storage.EventStore;

import sync.SyncGuard;

import timing.Clock;

public final class ComponentFactory implements ScopedProvider {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ComponentFactory(Provider firstProvider, Provider secondProvider, ScopedProvider thirdProvider, Provider fourthProvider, int kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
      int kind = this.kind;
      Provider fourthProvider = this.fourthProvider;
      Provider thirdProvider = this.thirdProvider;
      Provider secondProvider = this.secondProvider;
      Provider firstProvider = this.firstProvider;
      switch (kind) {
        case 0: {
          // Kind 0 expects the providers to yield a Context, an EventStore, a SchedulerConfig and
          // a Clock, in that order. A mismatch fails here with a ClassCastException.
          Context context = (Context) firstProvider.get();
          EventStore store = (EventStore) secondProvider.get();
          SchedulerConfig config = (SchedulerConfig) thirdProvider.get();
          // Resolved for its side effects only; the scheduler does not take a clock.
          Clock clock = (Clock) fourthProvider.get();
          return new PlatformScheduler(context, store, config);
        }
        default:
          // Other kinds expect an Executor, an EventStore, a WorkScheduler and a SyncGuard, in
          // that order.
          return new WorkInitializer((Executor) firstProvider.get(), (EventStore) secondProvider.get(), (WorkScheduler) thirdProvider.get(), (SyncGuard) fourthProvider.get());
      }
    }
  }
