/*
 * Base RecyclerView adapter over a list of ListItem objects. Each item's getViewType picks the
 * view type, a ViewHolderFactory maps that type to a holder class, and the holder is built by
 * reflection and handed the shared click listener. Binding gives the holder the list size first
 * and then the item.
 */
package com.base.ui.recyleview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ListAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Must be set before the first holder is created, since onCreateViewHolder reads it without a
     * null check.
     */
    public ViewHolderFactory viewHolderFactory;
    public final ItemActionListener clickListener;

    public ListAdapter(ItemActionListener clickListener) {
        super();
        this.items = new ArrayList();
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every element of items must implement ListItem, or this cast throws.
        return ((ListItem) this.items.get(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((RecyclerItemViewHolder) holder, position);
    }

    /** Builds the holder reflectively from the class registered for the view type. */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderFactory factory = this.viewHolderFactory;
        ItemActionListener listener = this.clickListener;
        Class cls = factory.get(viewType);
        Class[] paramTypes = {ViewGroup.class};
        Object[] args = {parent};

        RecyclerItemViewHolder holder;
        try {
            // The holder class needs a public constructor taking exactly one ViewGroup, as
            // SkillViewHolder has.
            holder = (RecyclerItemViewHolder) cls.getConstructor(paramTypes).newInstance(args);
            holder.setClickListener(listener);
        } catch (Throwable t) {
            t.printStackTrace();
            holder = null;
        }
        return holder;
    }

    public void bindItem(RecyclerItemViewHolder holder, int position) {
        ListItem model = (ListItem) this.items.get(position);

        // Set before bindData, so setupData can already read the current item count.
        holder.itemCount = this.items.size();
        holder.bindData(model);
    }
}
