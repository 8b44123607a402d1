package com.base.ui.recyleview;

import android.util.SparseArray;

/**
 * The view-holder class registered for each view type; ListAdapter builds its holders from it.
 */
public final class ViewHolderFactory {
    public final SparseArray<Class> classes = new SparseArray<>();

    /** kind is the registering site's number; it changes nothing. */
    public ViewHolderFactory(int kind) {
    }

    public ViewHolderFactory register(Class cls, int viewType) {
        // Registering the same viewType twice keeps only the later class.
        classes.put(viewType, cls);
        return this;
    }

    public Class get(int viewType) {
        // Returns null for a viewType that was never registered.
        return classes.get(viewType);
    }
}
