package billing;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.torrenix.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * One adapter for several listener interfaces; type chooses behaviour in accept, and the rest
 * forward to callback. This copy has the menu listeners of MainActivity's drawer and bottom app
 * bar.
 */
public final class CallbackAdapter implements Toolbar.OnMenuItemClickListener, NavigationView.OnNavigationItemSelectedListener {
    public final int type;
    public final Function1 callback;

    public CallbackAdapter(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultInt = MainActivity.DEFAULT_INT;
        Function1 callback = this.callback;
        // The callback's result must be a Boolean, or the cast fails.
        return (Boolean) callback.invoke(menuItem);
    }

    /** The drawer's item: handled only when the callback returns true. */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return (Boolean) callback.invoke(menuItem);
    }
}
