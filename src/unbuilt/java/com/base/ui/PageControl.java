/*
 * LinearLayoutCompat that stores four colours, for text and background in the normal and selected
 * states, each exposed through a getter and a setter; the view itself does not apply them. It also
 * registers as a View.OnClickListener.
 */
package com.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import listeners.PageControlListener;

import util.Checks;

public final class PageControl extends LinearLayoutCompat implements View.OnClickListener {
    public int normalTextColor;
    public int normalBgColor;
    public int selectedTextColor;
    public int selectedBgColor;

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkNotNullParameter(context, "context");
        // All four colours start at -1 and keep that value until a setter is called; the setters
        // store whatever value they are given, without checks.
        this.normalTextColor = -1;
        this.normalBgColor = -1;
        this.selectedTextColor = -1;
        this.selectedBgColor = -1;
    }

    public final PageControlListener getListener() {
        return null;
    }

    public final int getNormalBgColor() {
        return this.normalBgColor;
    }

    public final int getNormalTextColor() {
        return this.normalTextColor;
    }

    public final int getSelectedBgColor() {
        return this.selectedBgColor;
    }

    public final int getSelectedTextColor() {
        return this.selectedTextColor;
    }

    @Override
    public final void onClick(View view) {
        Checks.checkNotNull(view);
        view.getId();
        Checks.checkNotNull(null);
        throw null;
    }

    public final void setListener(PageControlListener listener) {
    }

    public final void setNormalBgColor(int colorHex) {
        this.normalBgColor = colorHex;
    }

    public final void setNormalTextColor(int colorHex) {
        this.normalTextColor = colorHex;
    }

    public final void setSelectedBgColor(int colorHex) {
        this.selectedBgColor = colorHex;
    }

    public final void setSelectedTextColor(int colorHex) {
        this.selectedTextColor = colorHex;
    }
}
