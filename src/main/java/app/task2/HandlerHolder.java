package app.task2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a page of the date range selector, as a view binding holds them: the root and
 * two children.
 */
public final class HandlerHolder {
    /**
     * The holder keeps references only; it neither inflates nor looks up views itself.
     */
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public HandlerHolder(ConstraintLayout root, View firstView, View secondView, int kind, int flags) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }
}
