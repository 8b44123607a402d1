/*
 * Bundles an IntHolder host, a view, the date-range view model and a bottom app bar as an
 * AppBarCallback. It declares no methods of its own and only stores the four references passed to
 * its constructor.
 */
package app.actions;

import android.view.View;

import app.appbar.AppBarCallback;
import app.bookkeeping.daily.DateRangeViewModel;
import app.ref.IntHolder;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AppBarListener implements AppBarCallback {

    public final IntHolder host;
    public final View view;
    public final DateRangeViewModel appBarViewModel;
    public final BottomAppBar appBar;

    public AppBarListener(IntHolder fragment, View view, DateRangeViewModel appBarViewModel, BottomAppBar appBar) {
        this.host = fragment;
        this.view = view;
        this.appBarViewModel = appBarViewModel;
        this.appBar = appBar;
    }

}
