package com.torrenix.ui.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bill.CategoryType;

/**
 * The category settings' two pages: page 0 lists expenses, page 1 income, as the tabs read them.
 */
public final class CategoryPagerAdapter extends FragmentStateAdapter {
  public CategoryPagerAdapter(CategorySettingActivityFragment fragment) {
    super(fragment);
  }

  @Override
  public int getItemCount() {
    return 2;
  }

  @Override
  @NonNull
  public Fragment createFragment(int position) {
    CategorySettingActivityFragment.CategoryListFragment fragment = new CategorySettingActivityFragment.CategoryListFragment();
    // The position indexes CategoryType.values(), so the enum's order must match the tabs, and 2
    // must not exceed its size.
    fragment.setCategoryType(CategoryType.values()[position]);
    return fragment;
  }
}
