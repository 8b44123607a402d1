/*
 * Gives typed access to the new-category form: a name text field, a button that displays the
 * chosen colour, an image for the selected icon and a RecyclerView for the groups. inflate creates
 * the layout and bind resolves its four required children, throwing with the resource name of the
 * first one not found, so a returned binding always has all four.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/fragment_category_new.xml, written as the generator would.
 */
public final class FragmentCategoryNewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton categoryNewColorDisplayView;
    public final RecyclerView categoryNewGroupRecycleview;
    public final TextInputEditText categoryNewNameInput;
    public final AppCompatImageView categoryNewSelectedIcon;

    private FragmentCategoryNewBinding(ConstraintLayout rootView, MaterialButton categoryNewColorDisplayView, RecyclerView categoryNewGroupRecycleview, TextInputEditText categoryNewNameInput, AppCompatImageView categoryNewSelectedIcon) {
        this.rootView = rootView;
        this.categoryNewColorDisplayView = categoryNewColorDisplayView;
        this.categoryNewGroupRecycleview = categoryNewGroupRecycleview;
        this.categoryNewNameInput = categoryNewNameInput;
        this.categoryNewSelectedIcon = categoryNewSelectedIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCategoryNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only controls the explicit addView after inflation; with true and a null
     * parent the addView call throws.
     */
    public static FragmentCategoryNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go in the order colour button, group list, name input, selected icon; the first null
     * breaks out of the labelled block with id still set to that view's ID, so a layout lacking
     * only the name input reports R.id.category_new_name_input.
     */
    public static FragmentCategoryNewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.category_new_color_display_view;
            MaterialButton categoryNewColorDisplayView = rootView.findViewById(id);
            if (categoryNewColorDisplayView == null) {
                break missingId;
            }
            id = R.id.category_new_group_recycleview;
            RecyclerView categoryNewGroupRecycleview = rootView.findViewById(id);
            if (categoryNewGroupRecycleview == null) {
                break missingId;
            }
            id = R.id.category_new_name_input;
            TextInputEditText categoryNewNameInput = rootView.findViewById(id);
            if (categoryNewNameInput == null) {
                break missingId;
            }
            id = R.id.category_new_selected_icon;
            AppCompatImageView categoryNewSelectedIcon = rootView.findViewById(id);
            if (categoryNewSelectedIcon == null) {
                break missingId;
            }
            return new FragmentCategoryNewBinding((ConstraintLayout) rootView, categoryNewColorDisplayView, categoryNewGroupRecycleview, categoryNewNameInput, categoryNewSelectedIcon);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
