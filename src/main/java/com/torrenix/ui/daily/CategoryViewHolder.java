package com.torrenix.ui.daily;

import app.bill.Category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppHelpers;

import com.base.ui.recyleview.ItemActionListener;
import com.base.ui.recyleview.RecyclerItemViewHolder;
import com.torrenix.ui.common.Selectable;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

import app.listeners.ClickActionListener;

/**
 * View holder for a selectable category item.
 */
public final class CategoryViewHolder extends RecyclerItemViewHolder<Category> implements Selectable {
    // Fields
    private AppCompatImageView iconImageView;
    private MaterialTextView titleTextView;
    private AppCompatImageView checkedImageView;

    private boolean selected;

    // functions
    /**
     * Default Constructor
     *
     * @param view Parent view group the item view is inflated into.
     */
    public CategoryViewHolder(@NonNull ViewGroup view) {
        super(inflateItemView(view));

        View temp = itemView.findViewById(R.id.category_icon);
        iconImageView = (AppCompatImageView) temp;

        temp = itemView.findViewById(R.id.category_name);
        titleTextView = (MaterialTextView) temp;

        temp = itemView.findViewById(R.id.category_checked);
        checkedImageView = (AppCompatImageView) temp;
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the item view itself;
     * attaching here would add it to the parent twice.
     */
    @NonNull
    private static View inflateItemView(final ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_layout_category,
                parent,
                false);
    }

    /**
     * Executed when user taps on the category view item
     *
     * @param holder Holder whose item was tapped.
     * @param view   Tapped view.
     */
    public static void handleClick(final CategoryViewHolder holder, final View view) {
        // A tap on the item is passed on as a long click carrying the bound model. With no
        // listener set, the tap does nothing.
        ItemActionListener actionListener = holder.getClickListener();
        if (actionListener != null) {
            actionListener.onItemLongClick(holder.getMModel());
        }
    }

    /**
     * Returns the current selection status
     *
     * @return Selected - true, else - false
     */
    public boolean getSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(boolean status) {
        this.selected = status;
    }

    /**
     * Function called upon binding the view data to the attached view.
     *
     * @param item Data to bind to the view item.
     */
    @Override
    public void setupData(@NonNull Category item) {
        AppHelpers.loadCategoryIcon(iconImageView, item, true, true);

        titleTextView.setText(item.getTitle());

        // The check mark comes from the holder's own selected flag, not from the item. So
        // setSelected must be called before binding for the mark to match.
        boolean isSelected = this.getSelected();
        if (isSelected) {
            this.checkedImageView.setVisibility(View.VISIBLE);
        } else if (!isSelected) {
            this.checkedImageView.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind so that a recycled holder never keeps a listener
        // from an earlier item.
        itemView.setOnClickListener(new ClickActionListener(7, this));
    }
}
