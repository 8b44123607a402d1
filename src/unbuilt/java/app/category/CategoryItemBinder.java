/*
 * Item details that expose a row's adapter position and Category model from one of two view holder
 * types chosen by kind. Kind 0 means a CategoryGroupItemViewHolder, and any other value means a
 * CategoryViewHolder.
 */
package app.category;

import app.bill.Category;
import com.base.ui.recyleview.RecyclerItemViewHolder;
import com.torrenix.ui.category.CategoryGroupItemViewHolder;
import com.torrenix.ui.daily.CategoryViewHolder;
import selection.ItemDetails;

public final class CategoryItemBinder extends ItemDetails{
	public final int kind;
	public final RecyclerItemViewHolder holder;
	/**
	 * kind must match the holder's real class, or the casts in both getters throw
	 * ClassCastException.
	 */
	public CategoryItemBinder(final RecyclerItemViewHolder categoryViewHolder, final int kind) {
		this.kind = kind;
		this.holder = categoryViewHolder;
	}
	@Override
	public final int getPosition() {
		final int adapterPosition;
		switch (kind) {
			case 0:
				// getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the
				// holder has no position in the adapter.
				adapterPosition = ((CategoryGroupItemViewHolder) holder).getAdapterPosition();
				break;
			default:
				adapterPosition = ((CategoryViewHolder) holder).getAdapterPosition();
		};
		return adapterPosition;
	}
	@Override
	public final Object getModel() {
		final Object o;
		Category localCategory;
		// Both branches run the same switch on kind, so the result depends only on kind.
		if (kind == 0) {
			switch (kind) {
				case 0:
					localCategory = CategoryGroupItemViewHolder.access$getMModel((CategoryGroupItemViewHolder) holder);
					break;
				default:
					localCategory = CategoryViewHolder.access$getMModel((CategoryViewHolder) holder);
			};
            o = localCategory;
        }
        else {
            switch (kind) {
				case 0:
					localCategory = CategoryGroupItemViewHolder.access$getMModel((CategoryGroupItemViewHolder) holder);
					break;
				default:
					localCategory = CategoryViewHolder.access$getMModel((CategoryViewHolder) holder);
			};
            o = localCategory;
        }
		return o;
	}
}
