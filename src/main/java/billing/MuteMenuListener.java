package billing;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.bundle.MultiTypeHandler;

/**
 * The "mute this ad" popup's click listener: it holds the ad, its template view and the screen
 * that shows it (kind 1: the category screen's fragment, kind 2: the home list's adapter);
 * MultiTypeHandler type 3 does the work.
 */
public final class MuteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Object nativeAd;
    public final Object adView;
    public final Object owner;
    public final int kind;

    public MuteMenuListener(Object nativeAd, Object adView, Object owner, int kind) {
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // All handling happens in MultiTypeHandler: the menu argument is null, and this listener
        // carries the ad, view and owner. The return value tells the popup whether the click was
        // consumed.
        return new MultiTypeHandler(3, this).onMenuItemSelected(null, item);
    }
}
