/*
 * Wraps a layout whose root is itself the category RecyclerView, so no child lookup is needed and
 * binding cannot fail for a missing ID.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/fragment_category_list.xml, written as the generator would.
 */
public final class FragmentCategoryListBinding {
    private final RecyclerView rootView;
    /**
     * The same object as rootView; both fields are set from one cast in bind.
     */
    public final RecyclerView categoryList;

    private FragmentCategoryListBinding(RecyclerView rootView, RecyclerView categoryList) {
        this.rootView = rootView;
        this.categoryList = categoryList;
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentCategoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root is rejected with an explicit NullPointerException, and a root of any type other
     * than RecyclerView fails at the cast.
     */
    public static FragmentCategoryListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView categoryList = (RecyclerView) rootView;
        return new FragmentCategoryListBinding(categoryList, categoryList);
    }
}
