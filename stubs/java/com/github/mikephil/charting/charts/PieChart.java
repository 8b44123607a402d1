// Stand-in for MPAndroidChart (not served): only the members the app calls; it keeps what it is
// given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.renderer.PieChartRenderer;

public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f;
    private CharSequence mCenterText = "";
    private boolean mUsePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real PieChart draws with this renderer.
     */
    public void setRenderer(PieChartRenderer renderer) {
    }

    public void setCenterTextSize(float size) {
    }

    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setCenterTextColor(int color) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    /**
     * Null stays null here, where the real PieChart stores an empty string.
     */
    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }
}
