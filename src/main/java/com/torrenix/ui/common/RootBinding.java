package com.torrenix.ui.common;

import android.view.View;

/**
 * A view binding whose layout is its one view.
 */
public final class RootBinding {
    public final int kind;
    public final View root;

    /**
     * Kept as given, since root is also the layout's only view.
     */
    public RootBinding(int kind, View root) {
        this.kind = kind;
        this.root = root;
    }
}
