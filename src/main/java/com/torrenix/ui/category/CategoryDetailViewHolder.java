package com.torrenix.ui.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.bill.Category;
import app.category.CategoryDetailClickListener;
import app.util.AppHelpers;

import com.base.ui.recyleview.ItemActionListener;
import com.base.ui.recyleview.RecyclerItemViewHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

/**
 * A row of the category settings: icon, name and the hide button. A tap edits the category, the
 * hide button asks to hide it.
 */
public final class CategoryDetailViewHolder extends RecyclerItemViewHolder<Category> {
    private final AppCompatImageView iconImageView;
    private final MaterialTextView titleTextView;
    private final MaterialButton hideButton;

    public CategoryDetailViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_detail, parent, false));
        iconImageView = itemView.findViewById(R.id.category_icon);
        titleTextView = itemView.findViewById(R.id.category_name);
        hideButton = itemView.findViewById(R.id.category_hide);
    }

    /** A tap on the row opens the category in the editor. */
    public static void handlePrimaryClick(CategoryDetailViewHolder holder, Category category, View view) {
        // With no listener set, a tap does nothing.
        ItemActionListener listener = holder.getClickListener();
        if (listener != null) {
            listener.onItemClick(category);
        }
    }

    /** The hide button asks whether to hide the category. */
    public static void handleSecondaryClick(CategoryDetailViewHolder holder, Category category, View view) {
        ItemActionListener listener = holder.getClickListener();
        if (listener != null) {
            // Hiding goes through onItemLongClick, so the listener's long-click handler is the
            // hide request.
            listener.onItemLongClick(category);
        }
    }

    @Override
    public void setupData(@NonNull Category item) {
        AppHelpers.loadCategoryIcon(iconImageView, item, true, true);
        titleTextView.setText(item.getTitle());
        // Rebound on every bind, because the holder is reused for other categories; each click
        // carries the category bound with it.
        itemView.setOnClickListener(new CategoryDetailClickListener(this, item, 0));
        hideButton.setOnClickListener(new CategoryDetailClickListener(this, item, 1));
    }
}
