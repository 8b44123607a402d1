package com.torrenix.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

/** Fades and scales a FAB along with the translation of the BottomAppBar it depends on. */
public final class Behavior4FloatingActionButton extends FloatingActionButton.Behavior {
    public Behavior4FloatingActionButton(
            Context context,
            AttributeSet attrs) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }
    /**
     * The FAB depends only on a BottomAppBar sibling, so only that view's changes reach onDependentViewChanged and fadeWithBar.
     */
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return dependency instanceof BottomAppBar;
    }
    /**
     * Forwards every dependency change to fadeWithBar and reports that the child changed.
     */
    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        fadeWithBar(parent, child, dependency);
        return true;
    }
    public final boolean fadeWithBar(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Alpha falls from 1 to 0 as the bar slides down by its own height; e.g. height 100,
        // translationY 40 gives 0.6. A zero height divides to infinity or NaN.
        float alpha = 1 - dependency.getTranslationY() / dependency.getHeight();
        // Clamps to [0, 1]; a NaN fails both comparisons and passes through unchanged.
        alpha = (alpha <= 0.0F) ? 0.0F : ((alpha >= 1.0F) ? 1.0F : alpha);
        // After clamping, this holds for every value but NaN, so the else branch only resets a NaN
        // result to fully shown.
        boolean alphaInRange = Math.abs(alpha) >= 0.0F && Math.abs(alpha) <= 1.0F;
        if (alphaInRange) {
            child.setAlpha(alpha);
            child.setScaleX(alpha);
            child.setScaleY(alpha);
        } else {
            child.setAlpha(1.0F);
            child.setScaleX(1.0F);
            child.setScaleY(1.0F);
        }
        return true;
    }
}
