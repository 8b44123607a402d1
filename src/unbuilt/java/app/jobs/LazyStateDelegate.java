/*
 * Implements ItemProvider by forwarding every call to the provider held in delegateState, which is
 * read again on each call so a new provider takes effect at once. renderItem wraps its forwarded
 * call in a composer group that can be skipped when neither the index nor this delegate changed.
 * It also registers a restarter so that the group can be rerun.
 */
package app.jobs;

import java.util.Map;

import lazylist.ItemContentRestarter;
import runtime.DerivedValueState;
import runtime.GroupComposer;
import runtime.RestartScope;
import runtime.ThemeScope;
import runtime.ValueState;

public final class LazyStateDelegate implements ItemProvider {
    public final ValueState delegateState;

    public LazyStateDelegate(DerivedValueState delegateState) {
        this.delegateState = delegateState;
    }

    @Override
    public final Object getKey(int index) {
        return ((ItemProvider) this.delegateState.getValue()).getKey(index);
    }

    @Override
    public final Object getContentType(int index) {
        return ((ItemProvider) this.delegateState.getValue()).getContentType(index);
    }

    @Override
    public final Map getKeyIndexMap() {
        return ((ItemProvider) this.delegateState.getValue()).getKeyIndexMap();
    }

    @Override
    public final void renderItem(int index, ThemeScope themeScope, int changed) {
        GroupComposer composer = (GroupComposer) themeScope;
        composer.startGroup(1633511187);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composer.isChanged(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.isInstanceChanged(this) ? 32 : 16;
        }
        // With changed 0, an unchanged index adds 2 and an unchanged delegate adds 16, giving 18,
        // and 18 & 91 = 18, so a skipping composer skips; a changed index gives 4 | 16 = 20, and
        // 20 & 91 = 16, so the item renders.
        if ((dirty & 91) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((ItemProvider) this.delegateState.getValue()).renderItem(index, composer, dirty & 14);
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            // The restarter gets the original changed value rather than dirty, so a rerun works
            // out its change bits afresh.
            scope.updateBlock = new ItemContentRestarter(this, index, changed, 1);
        }
    }

    @Override
    public final int getItemCount() {
        return ((ItemProvider) this.delegateState.getValue()).getItemCount();
    }
}
