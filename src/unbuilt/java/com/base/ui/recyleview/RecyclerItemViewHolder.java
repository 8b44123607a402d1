package com.base.ui.recyleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.Checks;

public abstract class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
    public int itemCount;
    protected ListItem mModel;
    private ItemActionListener clickListener;

    public RecyclerItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Stores the model first so setupData and later clicks can read it through getMModel.
     */
    public final void bindData(ListItem model) {
        Checks.checkNotNullParameter(model, "model");
        this.setMModel(model);
        this.setupData(this.getMModel());
    }

    public abstract void setupData(ListItem data);

    public final ItemActionListener getClickListener() {
        return clickListener;
    }

    public final ListItem getMModel() {
        ListItem model = this.mModel;
        if (model == null) {
            // Reading before the first bind throws rather than returning null.
            Checks.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        return model;
    }

    public final void setClickListener(ItemActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setMModel(ListItem model) {
        Checks.checkNotNullParameter(model, "<set-?>");
        mModel = model;
    }
}
