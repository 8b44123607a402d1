/*
 * Gives typed access to the daily input keypad layout, whose root is a DailyInputView holding the
 * dailyKeyboard ConstraintLayout and the keyboardAdd, keyboardSubtract, keyboardMultipy,
 * keyboardDivision, keyboardDecimal and keyboardBackspace buttons. inflate creates the layout and
 * bind resolves the seven children by ID, throwing a NullPointerException that names the first one
 * missing, so a returned binding has no null fields.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.daily.DailyInputView;

/**
 * View binding of res/layout/view_daily_keyboard.xml, written as the generator would.
 */
public final class ViewDailyKeyboardBinding {
    /**
     * Typed as DailyInputView, so getRoot gives callers the custom input view itself; bind casts
     * the root to that class after all lookups succeed.
     */
    private final DailyInputView rootView;
    public final ConstraintLayout dailyKeyboard;
    public final MaterialButton keyboardAdd;
    public final MaterialButton keyboardBackspace;
    public final MaterialButton keyboardDecimal;
    public final MaterialButton keyboardDivision;
    public final MaterialButton keyboardMultipy;
    public final MaterialButton keyboardSubtract;

    private ViewDailyKeyboardBinding(DailyInputView rootView, ConstraintLayout dailyKeyboard, MaterialButton keyboardAdd, MaterialButton keyboardBackspace, MaterialButton keyboardDecimal, MaterialButton keyboardDivision, MaterialButton keyboardMultipy, MaterialButton keyboardSubtract) {
        this.rootView = rootView;
        this.dailyKeyboard = dailyKeyboard;
        this.keyboardAdd = keyboardAdd;
        this.keyboardBackspace = keyboardBackspace;
        this.keyboardDecimal = keyboardDecimal;
        this.keyboardDivision = keyboardDivision;
        this.keyboardMultipy = keyboardMultipy;
        this.keyboardSubtract = keyboardSubtract;
    }

    public DailyInputView getRoot() {
        return rootView;
    }

    public static ViewDailyKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does it afterwards when attachToParent is true, which
     * needs a non-null parent.
     */
    public static ViewDailyKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_daily_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups run in order from daily_keyboard to keyboard_subtract; on the first null the
     * labelled block is left with id still holding that view's ID, so a missing backspace button
     * stops after daily_keyboard and keyboard_add have been found and reports
     * R.id.keyboard_backspace.
     */
    public static ViewDailyKeyboardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.daily_keyboard;
            ConstraintLayout dailyKeyboard = rootView.findViewById(id);
            if (dailyKeyboard == null) {
                break missingId;
            }
            id = R.id.keyboard_add;
            MaterialButton keyboardAdd = rootView.findViewById(id);
            if (keyboardAdd == null) {
                break missingId;
            }
            id = R.id.keyboard_backspace;
            MaterialButton keyboardBackspace = rootView.findViewById(id);
            if (keyboardBackspace == null) {
                break missingId;
            }
            id = R.id.keyboard_decimal;
            MaterialButton keyboardDecimal = rootView.findViewById(id);
            if (keyboardDecimal == null) {
                break missingId;
            }
            id = R.id.keyboard_division;
            MaterialButton keyboardDivision = rootView.findViewById(id);
            if (keyboardDivision == null) {
                break missingId;
            }
            id = R.id.keyboard_multipy;
            MaterialButton keyboardMultipy = rootView.findViewById(id);
            if (keyboardMultipy == null) {
                break missingId;
            }
            id = R.id.keyboard_subtract;
            MaterialButton keyboardSubtract = rootView.findViewById(id);
            if (keyboardSubtract == null) {
                break missingId;
            }
            // A root that is not a DailyInputView fails here with a ClassCastException even when
            // every child was found.
            return new ViewDailyKeyboardBinding((DailyInputView) rootView, dailyKeyboard, keyboardAdd, keyboardBackspace, keyboardDecimal, keyboardDivision, keyboardMultipy, keyboardSubtract);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
