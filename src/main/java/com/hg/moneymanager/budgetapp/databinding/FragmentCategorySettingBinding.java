/*
 * Gives typed access to the category settings screen: an add button, a native ad TemplateView, a
 * tab strip, a ViewPager2 and a plain View separator. The layout is inflated detached and
 * optionally added to parent, then bind resolves all five children or throws naming the first
 * missing one.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/fragment_category_setting.xml, written as the generator would.
 */
public final class FragmentCategorySettingBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton categorySettingAdd;
    /**
     * TemplateView comes from the Google native ads templates library; the binding only holds the
     * reference and does nothing with ads itself.
     */
    public final TemplateView categorySettingNativeAdView;
    public final TabLayout categorySettingTab;
    public final ViewPager2 categorySettingViewpager;
    /**
     * Typed as a plain View, so bind accepts any view class under R.id.line_sp.
     */
    public final View lineSp;

    private FragmentCategorySettingBinding(ConstraintLayout rootView, MaterialButton categorySettingAdd, TemplateView categorySettingNativeAdView, TabLayout categorySettingTab, ViewPager2 categorySettingViewpager, View lineSp) {
        this.rootView = rootView;
        this.categorySettingAdd = categorySettingAdd;
        this.categorySettingNativeAdView = categorySettingNativeAdView;
        this.categorySettingTab = categorySettingTab;
        this.categorySettingViewpager = categorySettingViewpager;
        this.lineSp = lineSp;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCategorySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCategorySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each null lookup leaves the block immediately, so later children are not searched once one
     * is missing; id at that point names the failed view.
     */
    public static FragmentCategorySettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.category_setting_add;
            MaterialButton categorySettingAdd = rootView.findViewById(id);
            if (categorySettingAdd == null) {
                break missingId;
            }
            id = R.id.category_setting_native_ad_view;
            TemplateView categorySettingNativeAdView = rootView.findViewById(id);
            if (categorySettingNativeAdView == null) {
                break missingId;
            }
            id = R.id.category_setting_tab;
            TabLayout categorySettingTab = rootView.findViewById(id);
            if (categorySettingTab == null) {
                break missingId;
            }
            id = R.id.category_setting_viewpager;
            ViewPager2 categorySettingViewpager = rootView.findViewById(id);
            if (categorySettingViewpager == null) {
                break missingId;
            }
            id = R.id.line_sp;
            View lineSp = rootView.findViewById(id);
            if (lineSp == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all five children are found.
            return new FragmentCategorySettingBinding((ConstraintLayout) rootView, categorySettingAdd, categorySettingNativeAdView, categorySettingTab, categorySettingViewpager, lineSp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
