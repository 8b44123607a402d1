/*
 * Gives typed access to the category selector dialog's layout: a settings image button, a tab
 * strip and a ViewPager2 for the pages. inflate builds the layout and passes its root to bind,
 * which resolves the three children by ID and throws if any is absent, so a returned binding never
 * holds a null field.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/dialog_category_select.xml, written as the generator would.
 */
public final class DialogCategorySelectBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton categorySelectorSetting;
    public final TabLayout categorySelectorTab;
    public final ViewPager2 categorySelectorViewpager;

    private DialogCategorySelectBinding(ConstraintLayout rootView, AppCompatImageButton categorySelectorSetting, TabLayout categorySelectorTab, ViewPager2 categorySelectorViewpager) {
        this.rootView = rootView;
        this.categorySelectorSetting = categorySelectorSetting;
        this.categorySelectorTab = categorySelectorTab;
        this.categorySelectorViewpager = categorySelectorViewpager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCategorySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added to parent afterwards only when
     * attachToParent is true, which therefore needs a non-null parent.
     */
    public static DialogCategorySelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_category_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three lookups run in a fixed order and stop at the first miss; the id variable then
     * carries that view's ID into the error message built after the block.
     */
    public static DialogCategorySelectBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.category_selector_setting;
            AppCompatImageButton categorySelectorSetting = rootView.findViewById(id);
            if (categorySelectorSetting == null) {
                break missingId;
            }
            id = R.id.category_selector_tab;
            TabLayout categorySelectorTab = rootView.findViewById(id);
            if (categorySelectorTab == null) {
                break missingId;
            }
            id = R.id.category_selector_viewpager;
            ViewPager2 categorySelectorViewpager = rootView.findViewById(id);
            if (categorySelectorViewpager == null) {
                break missingId;
            }
            // rootView is cast here, so a layout whose root is not a ConstraintLayout fails with a
            // ClassCastException rather than the missing-view error.
            return new DialogCategorySelectBinding((ConstraintLayout) rootView, categorySelectorSetting, categorySelectorTab, categorySelectorViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
