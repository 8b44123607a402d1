package com.torrenix.ui.common;

import android.os.Bundle;

import androidx.fragment.app.v_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.bill.CategoryStore;
import collections.IterableHelpers;
import core.DateRange;
import internal.IntRef;
import app.util.AppHelpers;

import app.measurement.Intrinsics;

/**
 * One page per year, starting at the owner's startYear.
 */
public final class DateRangeYearPagerAdapter extends androidx.viewpager2.adapter.d_2 {
    public final BottomDateRangeSelector.YearPagerFragment owner;
    public final IntRef config;

    public DateRangeYearPagerAdapter(
        BottomDateRangeSelector.YearPagerFragment yearPagerFragment,
        IntRef intRef) {
        super(yearPagerFragment);
        this.owner = yearPagerFragment;
        this.config = intRef;
    }

    @Override
    public final int a() {
        // Page count comes from the shared IntRef, so changing its value changes the count.
        return this.config.value;
    }

    @Override
    public final v_2 p(int i) {
        // Page index is an offset, e.g. startYear 2011 and page 3 give 2014.
        int i2 = this.owner.startYear + i;
        // Start and end year are equal, so only that year's ranges are built, split by the
        // configured first day of month.
        ArrayList buildDateRanges = AppHelpers.INSTANCE.buildDateRanges(i2, i2, CategoryStore.getFirstDayOfMonth());
        ArrayList arrayList = new ArrayList<>(IterableHelpers.sizeOrDefault(buildDateRanges));
        for (Iterator it = buildDateRanges.iterator(); it.hasNext(); ) {
            DateRange dateRange = (DateRange) it.next();
            DateRangeItem dateRangeItem = new AlternateDateRangeItem();
            Intrinsics.checkNotNullParameter(dateRange, "<set-?>");
            dateRangeItem.range = dateRange;
            arrayList.add(dateRangeItem);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", arrayList);
        BottomDateRangeSelector.DateRangeViewFragment dateRangeViewFragment = new BottomDateRangeSelector.DateRangeViewFragment();
        dateRangeViewFragment.d0(bundle);
        // The listener is copied onto each page so picks reach the owner's listener.
        dateRangeViewFragment.dateRangeListener = this.owner.dateRangeListener;
        return dateRangeViewFragment;
    }
}
