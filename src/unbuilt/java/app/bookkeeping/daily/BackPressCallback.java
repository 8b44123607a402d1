package app.bookkeeping.daily;

import selection.SelectionListener;

/**
 * Back-press listener added to the category tracker; it closes the whole CategoryDialog, not only
 * the page.
 */
public final class BackPressCallback extends SelectionListener {
  public final CategoryDialog.CategoryListFragment fragment;

  public BackPressCallback(CategoryDialog.CategoryListFragment categoryListFragment) {
    super();
    this.fragment = categoryListFragment;
  }

  @Override
  public void handleOnBackPressed() {
    CategoryDialog.CategoryListFragment categoryListFragment = this.fragment;
    // Dismisses the parent dialog when closing is enabled.
    if (categoryListFragment.popOnBack) {
      // The fragment must be a child of the dialog; if it is attached directly to a host, or not
      // attached at all, this throws instead of dismissing.
      androidx.fragment.app.v_2 parent = categoryListFragment.v;
      if (parent != null) {
        ((CategoryDialog) parent).g0();
        return;
      }
      if (categoryListFragment.t() == null) {
        throw new IllegalStateException("Fragment " + this.fragment + " is not attached to any Fragment or host");
      }
      throw new IllegalStateException("Fragment " + this.fragment + " is not a child Fragment, it is directly attached to " + this.fragment.t());
    }
  }
}
