/*
 * A list entry with mutable count, index and type fields whose view type is always 1.
 */
package app.subscribe;

import com.base.ui.recyleview.ListItem;

public final class PlanItem implements ListItem {
    public int count;
    public int index;
    public int type;

    @Override
    public final int getViewType() {
        return 1;
    }
}
