package app.recycler;

import app.holder.DailyViewHolder;

/**
 * groupPosition indexes the adapter's groups; childPosition is below that group's count.
 */
public interface ItemClickCallback {
    void onItemClick(DailyViewHolder viewHolder, int groupPosition, int childPosition);
}
