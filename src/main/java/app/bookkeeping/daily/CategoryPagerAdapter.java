/*
 * Supplies the picker's two pages: position 0 gets an expense CategoryListFragment and every other
 * position an income one, with the type passed as its ordinal under the "categoryType" argument
 * that the fragment's onViewCreated reads back.
 */
package app.bookkeeping.daily;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bill.CategoryType;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
  public CategoryPagerAdapter(CategoryDialog categoryDialog) {
    super(categoryDialog);
  }

  @Override
  public int getItemCount() {
    return 2;
  }

  @Override
  @NonNull
  public Fragment createFragment(int i) {
    Fragment fragment = new CategoryDialog.CategoryListFragment();
    Bundle bundle = new Bundle();
    CategoryType categoryType = i == 0 ? CategoryType.EXPENSES : CategoryType.INCOME;
    bundle.putInt("categoryType", categoryType.ordinal());
    fragment.setArguments(bundle);
    return fragment;
  }
}
