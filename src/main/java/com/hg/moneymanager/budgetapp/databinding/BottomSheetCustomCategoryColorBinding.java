/*
 * Holds typed references to the views of the custom category colour bottom sheet: a colour picker,
 * an image preview, a text preview and Cancel, OK and Reset buttons. Callers get an instance from
 * one of the inflate overloads, which create the layout and pass its root to bind, or they call
 * bind directly on a view tree that already holds the layout. bind looks up each required child by
 * ID and either returns a complete binding or throws, so every public field of a returned instance
 * is non-null.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/bottom_sheet_custom_category_color.xml, written as the generator would.
 */
public final class BottomSheetCustomCategoryColorBinding {
    /**
     * The layout's top-level view, exposed only through getRoot; the cast in bind requires it to
     * be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton customColorCancel;
    public final MaterialButton customColorOk;
    public final ColorPickerView customColorPicker;
    public final AppCompatImageView customColorPreview;
    public final MaterialButton customColorReset;
    public final MaterialTextView customColorValuePreview;

    private BottomSheetCustomCategoryColorBinding(ConstraintLayout rootView, MaterialButton customColorCancel, MaterialButton customColorOk, ColorPickerView customColorPicker, AppCompatImageView customColorPreview, MaterialButton customColorReset, MaterialTextView customColorValuePreview) {
        this.rootView = rootView;
        this.customColorCancel = customColorCancel;
        this.customColorOk = customColorOk;
        this.customColorPicker = customColorPicker;
        this.customColorPreview = customColorPreview;
        this.customColorReset = customColorReset;
        this.customColorValuePreview = customColorValuePreview;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created detached, so the caller must add
     * it to a parent or set it as content itself.
     */
    public static BottomSheetCustomCategoryColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching is done here with addView instead,
     * so the same root is returned whichever way attachToParent is set; when it is true, parent
     * must be non-null.
     */
    public static BottomSheetCustomCategoryColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_custom_category_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null and the block is left
     * early, id still holds the ID that failed; for example, if the OK button is absent the cancel
     * check passes, id becomes R.id.custom_color_ok, and the exception names that resource.
     */
    public static BottomSheetCustomCategoryColorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.custom_color_cancel;
            MaterialButton customColorCancel = rootView.findViewById(id);
            if (customColorCancel == null) {
                break missingId;
            }
            id = R.id.custom_color_ok;
            MaterialButton customColorOk = rootView.findViewById(id);
            if (customColorOk == null) {
                break missingId;
            }
            id = R.id.custom_color_picker;
            ColorPickerView customColorPicker = rootView.findViewById(id);
            if (customColorPicker == null) {
                break missingId;
            }
            id = R.id.custom_color_preview;
            AppCompatImageView customColorPreview = rootView.findViewById(id);
            if (customColorPreview == null) {
                break missingId;
            }
            id = R.id.custom_color_reset;
            MaterialButton customColorReset = rootView.findViewById(id);
            if (customColorReset == null) {
                break missingId;
            }
            id = R.id.custom_color_value_preview;
            MaterialTextView customColorValuePreview = rootView.findViewById(id);
            if (customColorValuePreview == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded.
            return new BottomSheetCustomCategoryColorBinding((ConstraintLayout) rootView, customColorCancel, customColorOk, customColorPicker, customColorPreview, customColorReset, customColorValuePreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
