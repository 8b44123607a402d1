/*
 * Forwards a click on a category row to one of two static handlers of CategoryDetailViewHolder. It
 * passes along the holder, the row's Category captured at construction, and the clicked view.
 */
package app.category;

import android.view.View;

import app.bill.Category;
import com.torrenix.ui.category.CategoryDetailViewHolder;

public final class CategoryDetailClickListener implements View.OnClickListener {

    public final int kind;

    public final CategoryDetailViewHolder holder;

    public final Category model;
    
    public CategoryDetailClickListener(final CategoryDetailViewHolder categoryDetailViewHolder, final Category category, final int kind) {
        this.kind = kind;
        this.holder = categoryDetailViewHolder;
        this.model = category;
    }

    @Override
    public final void onClick(final View view) {
        final Category category = model;
        // Kind 0 goes to handlePrimaryClick, and every other value goes to handleSecondaryClick.
        switch (kind) {
        case 0:
            CategoryDetailViewHolder.handlePrimaryClick(holder, category, view);
            break;
        default:
            CategoryDetailViewHolder.handleSecondaryClick(holder, category, view);
        }
    }
}
