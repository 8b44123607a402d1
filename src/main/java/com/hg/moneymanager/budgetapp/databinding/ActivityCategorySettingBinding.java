/*
 * Binds the category settings layout, which has a content frame and a toolbar under a LinearLayout
 * root. bind finds both views in turn and throws a NullPointerException naming the first one
 * missing. The inflate methods load the layout unattached, add it to the parent only when asked,
 * and then delegate to bind.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/activity_category_setting.xml, written as the generator would.
 */
public final class ActivityCategorySettingBinding {
    private final LinearLayout rootView;
    public final FrameLayout categorySettingContent;
    public final MaterialToolbar toolbar;

    private ActivityCategorySettingBinding(LinearLayout rootView, FrameLayout categorySettingContent, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.categorySettingContent = categorySettingContent;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCategorySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCategorySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the layout's own root; addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_category_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCategorySettingBinding bind(View rootView) {
        // Each lookup sets id first, so after a break the id names the view that was not found.
        int id;
        missingId: {
            id = R.id.category_setting_content;
            FrameLayout categorySettingContent = rootView.findViewById(id);
            if (categorySettingContent == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new ActivityCategorySettingBinding((LinearLayout) rootView, categorySettingContent, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
