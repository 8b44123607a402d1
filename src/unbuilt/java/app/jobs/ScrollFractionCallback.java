/*
 * Zero-argument callback that gives a scroll position as one float. When the list can still scroll
 * forward it returns the item count plus 1; otherwise it returns the index from the list state
 * plus its offset divided by 100000.
 */
package app.jobs;

import functions.Callback0;
import internal.LambdaBase;
import lazylist.ItemIndex;
import lazylist.ListItemProvider;
import lazylist.ListState;
import runtime.MutableValueState;
import snapshot.SnapshotValue;

public final class ScrollFractionCallback extends LambdaBase implements Callback0 {
  public final ScrollParams params;
  public final ItemProvider source;

  public ScrollFractionCallback(ScrollParams params, ListItemProvider itemProvider) {
    super(0);
    this.params = params;
    this.source = itemProvider;
  }

  @Override
  public final Object invoke() {
    ScrollParams scrollParams = this.params;
    float fraction;
    float index;
    // With 20 items and room to scroll forward the result is 21.0; once it can't, index 4 with
    // offset 500 gives 4.005.
    if (scrollParams.spec.canScrollForward()) {
      index = this.source.getItemCount();
      fraction = 1.0f;
    } else {
      ListState state = scrollParams.spec;
      float firstIndex = ((ItemIndex) ((MutableValueState) (SnapshotValue) state.position.indexState).getValue()).value;
      fraction = ((Number) ((MutableValueState) (SnapshotValue) state.position.offsetState).getValue()).intValue() / 100000.0f;
      index = firstIndex;
    }
    return index + fraction;
  }
}
