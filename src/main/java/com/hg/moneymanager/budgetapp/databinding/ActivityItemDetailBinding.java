/*
 * Binds the item detail screen's layout under a CoordinatorLayout root. bind finds nine views by
 * id in a fixed order. The tenth field, itemDetailContainer, is the root view itself rather than
 * the result of a lookup. A missing id ends bind with a NullPointerException that names that id.
 * The inflate methods load the layout unattached, optionally add it to a parent and then call
 * bind.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/activity_item_detail.xml, written as the generator would.
 */
public final class ActivityItemDetailBinding {
    private final CoordinatorLayout rootView;
    public final MaterialTextView itemDetailAmount;
    public final AppCompatImageView itemDetailCategoryIcon;
    public final MaterialTextView itemDetailCategoryName;
    /**
     * The same object as rootView; the layout's root carries the item_detail_container role, so
     * both fields point at it.
     */
    public final CoordinatorLayout itemDetailContainer;
    public final MaterialTextView itemDetailDate;
    public final FloatingActionButton itemDetailEdit;
    public final MaterialTextView itemDetailRemark;
    public final MaterialTextView itemDetailTime;
    public final MaterialTextView itemDetailType;
    public final MaterialToolbar toolbar;

    private ActivityItemDetailBinding(CoordinatorLayout rootView, MaterialTextView itemDetailAmount, AppCompatImageView itemDetailCategoryIcon, MaterialTextView itemDetailCategoryName, CoordinatorLayout itemDetailContainer, MaterialTextView itemDetailDate, FloatingActionButton itemDetailEdit, MaterialTextView itemDetailRemark, MaterialTextView itemDetailTime, MaterialTextView itemDetailType, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.itemDetailAmount = itemDetailAmount;
        this.itemDetailCategoryIcon = itemDetailCategoryIcon;
        this.itemDetailCategoryName = itemDetailCategoryName;
        this.itemDetailContainer = itemDetailContainer;
        this.itemDetailDate = itemDetailDate;
        this.itemDetailEdit = itemDetailEdit;
        this.itemDetailRemark = itemDetailRemark;
        this.itemDetailTime = itemDetailTime;
        this.itemDetailType = itemDetailType;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller gets a standalone root.
        return inflate(inflater, null, false);
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned; it is added to the parent
        // afterwards only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityItemDetailBinding bind(View rootView) {
        // id tracks the id of the latest lookup, so the error after a break names the missing
        // view.
        int id;
        missingId: {
            id = R.id.item_detail_amount;
            MaterialTextView itemDetailAmount = rootView.findViewById(id);
            if (itemDetailAmount == null) {
                break missingId;
            }
            id = R.id.item_detail_category_icon;
            AppCompatImageView itemDetailCategoryIcon = rootView.findViewById(id);
            if (itemDetailCategoryIcon == null) {
                break missingId;
            }
            id = R.id.item_detail_category_name;
            MaterialTextView itemDetailCategoryName = rootView.findViewById(id);
            if (itemDetailCategoryName == null) {
                break missingId;
            }
            // No lookup is done here: the root is cast and used as the container. id still holds
            // the previous id, but nothing can break out between this line and the next
            // assignment.
            CoordinatorLayout itemDetailContainer = (CoordinatorLayout) rootView;
            id = R.id.item_detail_date;
            MaterialTextView itemDetailDate = rootView.findViewById(id);
            if (itemDetailDate == null) {
                break missingId;
            }
            id = R.id.item_detail_edit;
            FloatingActionButton itemDetailEdit = rootView.findViewById(id);
            if (itemDetailEdit == null) {
                break missingId;
            }
            id = R.id.item_detail_remark;
            MaterialTextView itemDetailRemark = rootView.findViewById(id);
            if (itemDetailRemark == null) {
                break missingId;
            }
            id = R.id.item_detail_time;
            MaterialTextView itemDetailTime = rootView.findViewById(id);
            if (itemDetailTime == null) {
                break missingId;
            }
            id = R.id.item_detail_type;
            MaterialTextView itemDetailType = rootView.findViewById(id);
            if (itemDetailType == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded; rootView is cast again for the private
            // root field.
            return new ActivityItemDetailBinding((CoordinatorLayout) rootView, itemDetailAmount, itemDetailCategoryIcon, itemDetailCategoryName, itemDetailContainer, itemDetailDate, itemDetailEdit, itemDetailRemark, itemDetailTime, itemDetailType, toolbar);
        }
        // The int id is turned into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
