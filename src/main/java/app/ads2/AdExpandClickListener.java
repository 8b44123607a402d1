/*
 * Toggles a native ad's media view between shown and hidden when its expand button is clicked.
 * Each toggle updates the model's expanded flag, swaps the button's trailing icon, and reports the
 * new state as an analytics event.
 */
package app.ads2;

import app.bill.SourceItem;
import app.util.AppHelpers;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.MediaView;
import com.hg.moneymanager.budgetapp.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AdExpandClickListener implements View.OnClickListener {

    public final SourceItem model;
    public final Button expandButton;
    public final MediaView mediaView;

    public AdExpandClickListener(MediaView mediaView, SourceItem model, Button expandButton) {
        this.mediaView = mediaView;
        this.model = model;
        this.expandButton = expandButton;
    }

    @Override public final void onClick(View it) {
        SourceItem model = this.model;
        View mediaView = this.mediaView;
        // With no media view, the click does nothing at all.
        if (mediaView != null) {
            // Only GONE and VISIBLE are handled, so an INVISIBLE media view leaves the view, the
            // model and the icon unchanged.
            if (mediaView.getVisibility() == View.GONE) {
                mediaView.setVisibility(View.VISIBLE);
                // Records the state on the model, which is shared with whoever rebinds this ad, so
                // the flag matches what is on screen.
                model.expanded = true;

                TextView view = expandButton;
                // The icon goes in the right-hand slot, and its drawable is resolved from the
                // clicked view's context.
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(it.getContext(), R.drawable.ic_expand_less_24), null);

                Context context = mediaView.getContext();
                // Here m_state is "1" after expanding, while the collapse branch sends "0".
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_AD_EXPAND_BTN", MapsKt.mapOf(new Pair("m_state", "1")));

            } else if (mediaView.getVisibility() == View.VISIBLE) {
                mediaView.setVisibility(View.GONE);
                model.expanded = false;

                TextView view = expandButton;
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(it.getContext(), R.drawable.ic_expand_more_24), null);

                Context context = mediaView.getContext();
                AppHelpers.reportEvent(context, "UM_KEY_CLICKED_AD_EXPAND_BTN", MapsKt.mapOf(new Pair("m_state", "0")));
            }
        }
    }
}
