/*
 * Binds one bill to a list row. The constructor inflates the row and keeps its child views, and
 * setupData fills the icon, remark, amount and category name on each bind. setupData also hides
 * the divider on the first adapter position and colors the amount by the category's type.
 * handleClick passes the given bill to the holder's click listener as a long-click event.
 */
package com.torrenix.ui.daily;

import app.bill.Bill;
import app.bill.CategoryType;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.recyleview.ItemActionListener;
import com.base.ui.recyleview.RecyclerItemViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

import java.math.BigDecimal;

import app.util.AppHelpers;

import app.listeners.MultiClickListener;

public final class DailyDetailViewHolder extends RecyclerItemViewHolder<Bill> {
    // Fields
    private AppCompatImageView detail_icon;
    private MaterialTextView detail_remark;
    private MaterialTextView detail_amount;
    private View detail_line;
    private MaterialTextView detail_category_name;

    // functions
    /**
     * Default Constructor
     *
     * @param view Parent view group the item view is inflated into.
     */
    public DailyDetailViewHolder(@NonNull ViewGroup view) {
        super(DailyDetailViewHolder.inflateItemView(view));

        View temp = itemView.findViewById(R.id.daily_detail_category_icon);
        detail_icon = (AppCompatImageView) temp;

        temp = itemView.findViewById(R.id.daily_detail_remark);
        detail_remark = (MaterialTextView) temp;

        temp = itemView.findViewById(R.id.daily_detail_amount);
        detail_amount = (MaterialTextView) temp;

        temp = itemView.findViewById(R.id.daily_detail_line);
        detail_line = (View) temp;

        temp = itemView.findViewById(R.id.daily_detail_category_name);
        detail_category_name = (MaterialTextView) temp;
    }

    @NonNull
    private static View inflateItemView(final ViewGroup parent) {
        // attachToRoot is false: the parent supplies the layout params, but the RecyclerView adds
        // the row to itself.
        return LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_daily_detail_old,
                parent,
                false);
    }

    /**
     * Executed when user taps on the detail view item
     *
     * @param holder Current Instance of this Object
     * @param item   Current data item of this view
     * @param view   Tapped view.
     */
    public static void handleClick(final DailyDetailViewHolder holder, final Bill item, final View view) {
        // With no listener set the tap is ignored; the bill is reported as a long click, not a
        // plain click.
        ItemActionListener actionListener = holder.getClickListener();
        if (actionListener != null) {
            actionListener.onItemLongClick(item);
        }

    }

    /**
     * Function called upon binding the view data to the attached view.
     *
     * @param item Data to bind to the view item.
     */
    @Override
    public void setupData(@NonNull Bill item) {
        com.bumptech.glide.d_2.R(detail_icon, item.category, true, true);

        // Both branches set the visibility because rows are recycled: an empty remark hides the
        // view with GONE so the row collapses, and a later bill with a remark must make it visible
        // again.
        if (item.remark.length() > 0) {
            detail_remark.setText(item.remark);
            detail_remark.setVisibility(View.VISIBLE);
        } else {
            detail_remark.setVisibility(View.GONE);
        }

        detail_amount.setText(
                AppHelpers.formatCurrencyWithDefaults(
                        new BigDecimal(item.amount),
                        false,
                        14));

        detail_category_name.setText(item.category.getTitle());

        // A new listener is set on every bind so it holds this bill rather than one from an
        // earlier use of the recycled row.
        itemView.setOnClickListener(new MultiClickListener(this, 5, item));

        // Position 0 gets no divider line; every other position shows it, and the visibility is
        // reset on each bind.
        int position = this.getAdapterPosition();
        if (position == 0) {
            detail_line.setVisibility(View.GONE);
        } else {
            detail_line.setVisibility(View.VISIBLE);
        }

        CategoryType categoryType = item.category.getType();
        // Only INCOME gets the income color; every other type falls to the expense color.
        switch (categoryType) {
            case INCOME:
                // The color is read from a theme attribute, with 0 as the fallback when the theme
                // does not define it.
                int color = itemView.getContext().getTheme().obtainStyledAttributes(new int[]{
                        R.attr.daily_item_amount_income_text_color
                }).getColor(0, 0);
                detail_amount.setTextColor(color);
                break;

            default:
                color = itemView.getContext().getTheme().obtainStyledAttributes(new int[]{
                        R.attr.daily_item_amount_expense_text_color
                }).getColor(0, 0);
                detail_amount.setTextColor(color);
                break;
        }
    }
}
