/*
 * Subscription price tile: a ConstraintLayout that looks up its plan, period, price, discount and
 * svg child views, shows or hides the plan name image, and draws a card stroke while selected. It
 * also carries the SkuDetails for the plan it shows, which callers set and read; the view itself
 * never reads it.
 */
package com.base.iap.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;

import kotlin.NoWhenBranchMatchedException;

import com.hg.moneymanager.budgetapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class PriceView extends ConstraintLayout {
    public AppCompatImageView planNameView;
    public AppCompatTextView periodView;
    public AppCompatTextView firstPriceView;
    public AppCompatTextView originPriceView;
    public AppCompatTextView discountView;
    public AppCompatTextView svgView;
    /**
     * Held only for callers; null until setSkuDetails is called.
     */
    public SkuDetails skuDetails;

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // When the view is built from XML, its children are attached only after this constructor,
        // so the same lookups are repeated in onFinishInflate.
        planNameView = (AppCompatImageView) this.findViewById(R.id.iap_plan_name);
        periodView = (AppCompatTextView) this.findViewById(R.id.iap_price_period);
        firstPriceView = (AppCompatTextView) this.findViewById(R.id.iap_price_first);
        originPriceView = (AppCompatTextView) this.findViewById(R.id.iap_price_origin);
        discountView = (AppCompatTextView) this.findViewById(R.id.iap_price_discount);
        svgView = (AppCompatTextView) this.findViewById(R.id.iap_price_svg);
    }

    public final SkuDetails getSkuDetails() {
        return this.skuDetails;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The children exist now, so these results replace whatever the constructor found; an id
        // missing from the layout still gives null, and each cast requires the declared view type.
        this.planNameView = (AppCompatImageView) this.findViewById(R.id.iap_plan_name);
        this.periodView = (AppCompatTextView) this.findViewById(R.id.iap_price_period);
        this.firstPriceView = (AppCompatTextView) this.findViewById(R.id.iap_price_first);
        this.originPriceView = (AppCompatTextView) this.findViewById(R.id.iap_price_origin);
        this.discountView = (AppCompatTextView) this.findViewById(R.id.iap_price_discount);
        this.svgView = (AppCompatTextView) this.findViewById(R.id.iap_price_svg);
    }

    /**
     * INVISIBLE rather than GONE keeps the plan name's space, so the tile does not shift between
     * the current and not-current states.
     */
    public final void setCurrent(boolean current) {
        View view = this.planNameView;
        int visibility;
        if (current) {
            visibility = View.VISIBLE;
        } else {
            if (current) {
                throw new NoWhenBranchMatchedException();
            }

            visibility = View.INVISIBLE;
        }
        view.setVisibility(visibility);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A selected card gets a fixed stroke colour and a 2 dp stroke converted to pixels with
        // the screen density, e.g. density 2.75 gives 5.5, truncated to 5 px.
        if (selected) {
            MaterialCardView card = (MaterialCardView) this.findViewById(R.id.iap_price_card);
            card.setStrokeColor(-65536);
            int cardId = R.id.iap_price_card;
            MaterialCardView strokedCard = (MaterialCardView) this.findViewById(cardId);
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            strokedCard.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        } else {
            MaterialCardView card = (MaterialCardView) this.findViewById(R.id.iap_price_card);
            // Deselecting only sets the colour to 0, fully transparent in ARGB, and leaves the
            // width as it was, so the stroke is hidden rather than removed.
            card.setStrokeColor(0);
        }
    }

    public final void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }
}
