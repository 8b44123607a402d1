/*
 * Selection listener that, on each selection change, dismisses the enclosing CategoryDialog while
 * the list fragment's popOnBack flag is set; populateCategories adds it as the last listener of
 * each tracker it builds.
 */
package app.bookkeeping.daily;

import selection.SelectionObserver;

public final class BackPressCallback extends SelectionObserver {
  public final CategoryDialog.CategoryListFragment fragment;

  public BackPressCallback(CategoryDialog.CategoryListFragment categoryListFragment) {
    super();
    this.fragment = categoryListFragment;
  }

  @Override
  public void onChanged() {
    CategoryDialog.CategoryListFragment categoryListFragment = this.fragment;
    // Dismisses the parent dialog when closing is enabled.
    if (categoryListFragment.popOnBack) {
      ((CategoryDialog) categoryListFragment.requireParentFragment()).dismiss();
    }
  }
}
