package app.recycler;

import app.views.DailyViewHolder;

/**
 * groupPosition indexes the adapter's groups; childPosition is below that group's childCount.
 */
public interface ItemClickCallback {
    void onItemClick(DailyViewHolder viewHolder, int groupPosition, int childPosition);
}
