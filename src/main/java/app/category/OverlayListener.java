/*
 * Selection observer that, on each selection change, calls CategoryNewFragment.updateSelectedIcon
 * with true exactly when the fragment's customColor is set.
 */
package app.category;

import selection.SelectionObserver;

public final class OverlayListener extends SelectionObserver {
    public final CategoryNewFragment fragment;
    public OverlayListener(final CategoryNewFragment categoryNewFragment) {
        super();
        this.fragment = categoryNewFragment;
    }
	@Override
	public final void onChanged() {
         final CategoryNewFragment fragment = this.fragment;
final boolean booleanValue;
booleanValue = (fragment.customColor) != null;
fragment.updateSelectedIcon(booleanValue);
    }
}
