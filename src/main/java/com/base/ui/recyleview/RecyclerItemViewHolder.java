/*
 * Base holder that keeps the model it was last bound to and the click listener the adapter hands
 * it. ListAdapter calls setClickListener at creation, then for each bind sets itemCount and calls
 * bindData, which stores the model and passes it to the subclass's setupData.
 */
package com.base.ui.recyleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerItemViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {
    /**
     * Written by ListAdapter.bindItem just before each bind; 0 until the first bind.
     */
    public int itemCount;
    protected T mModel;
    private ItemActionListener clickListener;

    public RecyclerItemViewHolder(View itemView) {
        super(itemView);
    }

    public final void bindData(T model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.setMModel(model);
        // The model is read back through getMModel, so setupData sees the model stored on the line
        // before.
        this.setupData(this.getMModel());
    }

    public abstract void setupData(T data);

    public final ItemActionListener getClickListener() {
        return clickListener;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before the first bindData.
     */
    public final T getMModel() {
        T model = this.mModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        return model;
    }

    public final void setClickListener(ItemActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setMModel(T model) {
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        mModel = model;
    }
}
