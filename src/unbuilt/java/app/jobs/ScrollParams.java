/*
 * Pairs a ListState with an enabled flag, both fixed when the object is built.
 */
package app.jobs;

import lazylist.ListState;

public final class ScrollParams {
    public final boolean enabled;
    public final ListState spec;

    public ScrollParams(ListState spec, boolean enabled) {
        this.spec = spec;
        this.enabled = enabled;
    }
}
