/*
 * Two-argument function object that draws the app theme. When called with a scope and an int, it
 * drops the int and passes its stored context, five flags, content and bit flags, plus the scope,
 * to ThemeComposables.AppTheme, then returns k_2.a.
 */
package theme;

import android.content.Context;

import i0.h_2;

import jf.k_2;

import tf.e_2;

import uf.g_2;

import app.splitinstall.o0_2;

public final class ThemedContentFunction extends g_2 implements e_2 {
    public final Context context;
    public final boolean darkTheme;
    public final boolean dynamicColor;
    public final boolean highContrast;
    public final boolean animated;
    public final boolean compact;
    public final e_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ThemedContentFunction(Context context, boolean darkTheme, boolean dynamicColor, boolean highContrast, boolean animated, boolean compact, e_2 content, int changedFlags, int defaultFlags) {
        // Arity 2, matching the two arguments of w.
        super(2);
        this.context = context;
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.highContrast = highContrast;
        this.animated = animated;
        this.compact = compact;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // tf.e_2
    public final Object w(Object obj, Object obj2) {
        h_2 themeScope = (h_2) obj;
        ((Number) obj2).intValue();

        // The lowest bit of changedFlags is set before it goes through o0_2.J0, while defaultFlags
        // is passed on unchanged.
        ThemeComposables.AppTheme(context, darkTheme, dynamicColor, highContrast, animated, compact, content, themeScope, o0_2.J0(changedFlags | 1), defaultFlags);
        return k_2.a;
    }
}
