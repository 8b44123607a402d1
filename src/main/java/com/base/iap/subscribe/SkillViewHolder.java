/*
 * List row that shows one PlanItem as a name, an icon and a description, inflated from
 * item_skill_layout. ListAdapter creates it by reflection through its single ViewGroup constructor
 * and fills it through setupData.
 */
package com.base.iap.subscribe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.recyleview.ListItem;
import com.base.ui.recyleview.RecyclerItemViewHolder;
import com.google.android.material.textview.MaterialTextView;

import com.hg.moneymanager.budgetapp.R;

import app.subscribe.PlanItem;

import kotlin.jvm.internal.Intrinsics;

public final class SkillViewHolder extends RecyclerItemViewHolder {
    private MaterialTextView skillName;
    private AppCompatImageView skillIcon;
    private MaterialTextView skillDesc;

    /**
     * This public ViewGroup constructor is the signature ListAdapter looks up by reflection;
     * changing it breaks holder creation.
     */
    public SkillViewHolder(ViewGroup parent) {
        super(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_layout, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullExpressionValue(
                this.itemView,
                "from(parent.context).inf\u2026          false\n        )");
        View view = this.itemView.findViewById(R.id.skill_name);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.skill_name)");
        this.skillName = (MaterialTextView) view;
        view = this.itemView.findViewById(R.id.skill_icon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.skill_icon)");
        this.skillIcon = (AppCompatImageView) view;
        view = this.itemView.findViewById(R.id.skill_desc);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.skill_desc)");
        this.skillDesc = (MaterialTextView) view;
    }

    @Override
    public void setupData(ListItem item) {
        // Bridges the generic callback; any item that is not a PlanItem throws ClassCastException
        // here.
        this.setupData((PlanItem) item);
    }

    public void setupData(PlanItem model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // model.index is the name text, model.count the icon's image resource and model.type the
        // description text.
        this.skillName.setText(model.index);
        this.skillIcon.setImageResource(model.count);
        this.skillDesc.setText(model.type);
    }
}
