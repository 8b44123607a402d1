/*
 * Supplies the three pages of the bottom date range selector. Position 0 is a year pager, position
 * 1 is a list of whole-year ranges, and every other position is the custom start-and-end picker.
 * Each new page receives the selector's date range listener. The whole-year list is built here and
 * handed to its fragment in a Bundle under the key data.
 */
package com.torrenix.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import app.bill.CategoryStore;
import app.ui2.SortComparator;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import app.util.AppHelpers;

public final class DateRangePagerAdapter extends FragmentStateAdapter {
    public final BottomDateRangeSelector selector;

    public DateRangePagerAdapter(BottomDateRangeSelector bottomDateRangeSelector) {
        super(bottomDateRangeSelector);
        this.selector = bottomDateRangeSelector;
    }

    @Override
    public final int getItemCount() {
        // Fixed at three, which matches the three branches of createFragment.
        return 3;
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment dateRangeViewFragment;
        BottomDateRangeSelector bottomDateRangeSelector = this.selector;
        if (i == 0) {
            BottomDateRangeSelector.YearPagerFragment yearPagerFragment = new BottomDateRangeSelector.YearPagerFragment();
            yearPagerFragment.setDateRangeListener(bottomDateRangeSelector.getDateRangeListener());
            dateRangeViewFragment = yearPagerFragment;
        } else if (i != 1) {
            BottomDateRangeSelector.CustomDateRangeFragment customDateRangeFragment = new BottomDateRangeSelector.CustomDateRangeFragment();
            customDateRangeFragment.setDateRangeListener(bottomDateRangeSelector.getDateRangeListener());
            dateRangeViewFragment = customDateRangeFragment;
        } else {
            BottomDateRangeSelector.DateRangeViewFragment dateRangeViewFragment2 = new BottomDateRangeSelector.DateRangeViewFragment();
            ArrayList arrayList = new ArrayList<>();
            // Calendar field 1 is YEAR, so the list runs from 2011 through three years after the
            // current year; a current year Y gives Y minus 2007 items.
            int i2 = Calendar.getInstance().get(1) + 3;
            // One item per year, spanning from the first to the last range of that year
            for (int i3 = 2011; i3 <= i2; i3++) {
                // Builds the ranges for this one year using the stored first day of the month.
                ArrayList buildDateRanges = AppHelpers.shared.monthRanges(i3, i3, CategoryStore.getFirstDayOfMonth());
                DateRangeItem dateRangeItem = new DateRangeItem();
                // Joins the start of the first range to the end of the last one, so each item
                // spans the whole year; first and last throw if the list is empty.
                dateRangeItem.range = new Pair(((Pair) CollectionsKt.first(buildDateRanges)).getFirst(), ((Pair) CollectionsKt.last(buildDateRanges)).getSecond());
                arrayList.add(dateRangeItem);
            }
            // Sorting can only change the order when there are two or more items, so a single item
            // skips the comparator.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new SortComparator(13));
            }
            Bundle bundle = new Bundle();
            // Works because the list is an ArrayList of Serializable DateRangeItems.
            bundle.putSerializable("data", arrayList);
            dateRangeViewFragment = dateRangeViewFragment2;
            dateRangeViewFragment2.setArguments(bundle);
            dateRangeViewFragment2.setDateRangeListener(bottomDateRangeSelector.getDateRangeListener());
        }
        return dateRangeViewFragment;
    }
}
