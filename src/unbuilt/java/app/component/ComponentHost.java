/*
 * Holds a component's breadcrumb source, handler list and event logger. The constructor starts
 * them as a disabled breadcrumb source and a no-op logger, then registers a callback wrapping this
 * host to run when the deferred engine becomes available. The two volatile fields can be swapped
 * later from another thread, and readers will see the new value.
 */
package app.component;

import analytics.EventLogger;

import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;

import deferred.Deferred;

import inject.DeferredHandle;

import java.util.ArrayList;

import provider.NoOpHandler;

public final class ComponentHost {
    public volatile BreadcrumbSource breadcrumbSource;
    public final ArrayList handlers;
    public volatile EventLogger eventLogger;

    public ComponentHost(Deferred engine) {
        DisabledBreadcrumbSource sink = new DisabledBreadcrumbSource();
        // The no-op handler fills the event logger slot until a real one replaces it.
        NoOpHandler store = new NoOpHandler(10);
        this.breadcrumbSource = sink;
        this.handlers = new ArrayList<>();
        this.eventLogger = store;
        ((DeferredHandle) engine).whenAvailable(new ProxyCallback(this));
    }
}
