package app.layout;

import android.view.View;

import com.base.iap.subscribe.PriceView;

/**
 * View binding of res/layout/iap_price_item.xml (one plan's card on the subscription screen),
 * written as the generator would.
 */
public final class ChartInput {
    private final PriceView rootView;
    public final PriceView priceView;

    private ChartInput(PriceView rootView, PriceView priceView) {
        this.rootView = rootView;
        this.priceView = priceView;
    }

    public PriceView getRoot() {
        return rootView;
    }

    public static ChartInput bind(View rootView) {
        // The message names the parameter, as generated bindings do.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is the PriceView itself, so root and priceView are the same object;
        // any other root type throws.
        PriceView priceView = (PriceView) rootView;
        return new ChartInput(priceView, priceView);
    }
}
