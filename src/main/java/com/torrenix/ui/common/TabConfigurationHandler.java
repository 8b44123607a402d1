/*
 * Gives each tab of the date range selector's pager its title when the mediator configures that
 * tab, reading the string through the selector's resources.
 */
package com.torrenix.ui.common;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hg.moneymanager.budgetapp.R;

/**
 * The date range selector's tab titles: month (a year's months), year, custom range.
 */
public final class TabConfigurationHandler implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final BottomDateRangeSelector selector;

    public TabConfigurationHandler(int kind, BottomDateRangeSelector selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Position 0 gets the month title and 1 the year title; every other position, for example
        // 2, falls through to the custom range title.
        int title = position == 0 ? R.string.chart_period_month : position == 1 ? R.string.chart_period_year : R.string.date_range_custom;
        tab.setText(this.selector.getString(title));
    }
}
