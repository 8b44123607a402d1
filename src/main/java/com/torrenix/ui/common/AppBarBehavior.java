/*
 * An AppBarLayout behavior that adds no logic of its own, with one constructor that takes no
 * arguments and one that takes a context and attributes.
 */
package com.torrenix.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBehavior extends AppBarLayout.Behavior {

    public AppBarBehavior() {}
    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
