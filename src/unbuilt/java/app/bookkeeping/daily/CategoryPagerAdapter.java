package app.bookkeeping.daily;

import android.os.Bundle;

import app.bill.CategoryType;

/**
 * Exactly two pages: page 0 holds expenses and page 1 holds income. This matches the tab index
 * used in CategoryDialog.
 */
public final class CategoryPagerAdapter extends androidx.viewpager2.adapter.d_2 {
  public CategoryPagerAdapter(CategoryDialog categoryDialog) {
    super(categoryDialog);
  }

  @Override
  public int a() {
    return 2;
  }

  @Override
  public androidx.fragment.app.v_2 p(int i) {
    androidx.fragment.app.v_2 fragment = new CategoryDialog.CategoryListFragment();
    Bundle bundle = new Bundle();
    CategoryType categoryType = i == 0 ? CategoryType.EXPENSES : CategoryType.INCOME;
    // The enum ordinal is stored, so reordering CategoryType changes which list is read back from
    // the arguments.
    bundle.putInt("categoryType", categoryType.ordinal());
    fragment.d0(bundle);
    return fragment;
  }
}
