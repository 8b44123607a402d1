package com.torrenix.ui.common;

import android.view.View;

/**
 * A view binding with a root and five children, in the order the layout's ids sort.
 */
public final class MultiViewBinding {
    /**
     * Kept as given; nothing here checks that the five views sit under root or are non-null.
     */
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final int kind;

    public MultiViewBinding(View root, View firstView, View secondView, View thirdView, View fourthView, View fifthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.kind = kind;
    }
}
