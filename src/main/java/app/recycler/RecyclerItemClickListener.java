package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.DailyViewHolder;

public final class RecyclerItemClickListener implements View.OnClickListener {
    public final DailyGroupAdapter listener;
    public final RecyclerView.ViewHolder holder;

    public RecyclerItemClickListener(DailyGroupAdapter listener, RecyclerView.ViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener.getClickListener() != null) {
            // Positions are computed from the layout position at click time, not at bind time.
            int groupPosition = this.listener.getGroupIndex(this.holder.getLayoutPosition());
            int childPosition = this.listener.getChildPosition(groupPosition, this.holder.getLayoutPosition());
            // Clicks that map to a negative index, or to one past the groups list or the group's
            // count, are dropped. The callback only ever gets in-range pairs.
            if (groupPosition >= 0 && groupPosition < this.listener.getGroups().size() && childPosition >= 0 && childPosition < this.listener.getGroups().get(groupPosition).count) {
                // The holder must be a DailyViewHolder or this cast throws.
                this.listener.getClickListener().onItemClick((DailyViewHolder) this.holder, groupPosition, childPosition);
            }
        }
    }
}
