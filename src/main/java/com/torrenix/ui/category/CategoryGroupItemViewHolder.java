/*
 * Shows one icon cell in the category editor's grid, with a check mark on the selected cell. The
 * check mark's visibility is decided only when the cell is bound, from the flag set through
 * Selectable. A tap hands the bound category to the listener's long-click callback.
 */
package com.torrenix.ui.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.bill.Category;
import app.listeners.ClickActionListener;
import app.util.AppHelpers;

import com.base.ui.recyleview.ItemActionListener;
import com.base.ui.recyleview.RecyclerItemViewHolder;
import com.torrenix.ui.common.Selectable;
import com.hg.moneymanager.budgetapp.R;

/**
 * An icon in the category editor's grid; the selected one carries the check mark.
 */
public final class CategoryGroupItemViewHolder extends RecyclerItemViewHolder<Category> implements Selectable {
    private final AppCompatImageView iconImageView;
    private final AppCompatImageView checkedImageView;
    /**
     * Read only in setupData, so setSelected must be called before binding; a later change has no
     * effect until the cell is bound again.
     */
    private boolean selected;

    public CategoryGroupItemViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_group_item, parent, false));
        iconImageView = itemView.findViewById(R.id.category_icon);
        checkedImageView = itemView.findViewById(R.id.category_checked);
    }

    /** A tap selects the icon: the editor selects on its long-click handler. */
    public static void handleClick(CategoryGroupItemViewHolder holder, View view) {
        ItemActionListener listener = holder.getClickListener();
        if (listener != null) {
            // getMModel is the category bound last; if no listener is set, the tap is ignored.
            listener.onItemLongClick(holder.getMModel());
        }
    }

    @Override
    public void setSelected(boolean status) {
        this.selected = status;
    }

    @Override
    public void setupData(@NonNull Category item) {
        AppHelpers.loadCategoryIcon(iconImageView, item, true, true);
        checkedImageView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The click listener is set again on every bind.
        itemView.setOnClickListener(new ClickActionListener(2, this));
    }
}
