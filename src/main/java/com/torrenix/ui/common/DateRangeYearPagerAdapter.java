/*
 * Pages through years for the year pager fragment. The page count is read from a shared IntRef,
 * and page i shows year getStartYear() plus i. Each page is a DateRangeViewFragment whose Bundle
 * list under data holds one AlternateDateRangeItem for each range of that year. Each page also
 * receives the owner's date range listener.
 */
package com.torrenix.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import app.bill.CategoryStore;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeYearPagerAdapter extends FragmentStateAdapter {
    public final BottomDateRangeSelector.YearPagerFragment owner;
    /**
     * Read on every getItemCount call and never written here, so the page count follows whatever
     * value its holder sets.
     */
    public final Ref.IntRef config;

    public DateRangeYearPagerAdapter(
        BottomDateRangeSelector.YearPagerFragment yearPagerFragment,
        Ref.IntRef intRef) {
        super(yearPagerFragment);
        this.owner = yearPagerFragment;
        this.config = intRef;
    }

    @Override
    public final int getItemCount() {
        return this.config.element;
    }

    @Override
    public final Fragment createFragment(int i) {
        // With start year S, position 0 shows year S and position 3 shows year S+3.
        int i2 = this.owner.getStartYear() + i;
        ArrayList buildDateRanges = AppHelpers.shared.monthRanges(i2, i2, CategoryStore.getFirstDayOfMonth());
        // The ranges arrive as an ArrayList, so the initial capacity equals their count and the
        // default of 10 does not apply.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buildDateRanges, 10));
        for (Iterator it = buildDateRanges.iterator(); it.hasNext(); ) {
            Pair dateRange = (Pair) it.next();
            // Each item reports view type 2, unlike the type 1 items on the whole-year page.
            DateRangeItem dateRangeItem = new AlternateDateRangeItem();
            Intrinsics.checkNotNullParameter(dateRange, "<set-?>");
            dateRangeItem.range = dateRange;
            arrayList.add(dateRangeItem);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", arrayList);
        BottomDateRangeSelector.DateRangeViewFragment dateRangeViewFragment = new BottomDateRangeSelector.DateRangeViewFragment();
        dateRangeViewFragment.setArguments(bundle);
        dateRangeViewFragment.setDateRangeListener(this.owner.getDateRangeListener());
        return dateRangeViewFragment;
    }
}
