package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of every row of the daily list: day headers, bills, ads and the empty view.
 */
public class DailyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds only the row view; every row type shares this one holder class.
     */
    public DailyViewHolder(View itemView) {
        super(itemView);
    }
}
