package app.overlay;

import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.vu;

/**
 * Forwards the callback to the overlay's ad view, if there is one.
 */
public final class OverlayVisibilityListener implements vu {
    public final OverlayController overlay;

    public OverlayVisibilityListener(OverlayController overlay) {
        this.overlay = overlay;
    }

    /**
     * The visibility flag is ignored; any change only pokes the ad view.
     */
    @Override
    public final void c(boolean isVisible) {
        // Read once into a local so a concurrent reset of the field cannot cause a null call.
        eu adView = overlay.adView;
        if (adView != null) {
            adView.Y();
        }
    }
}
