package billing;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.torrenix.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * One adapter for several listener interfaces; type chooses behaviour in onSuccess, and the rest
 * forward to callback. This copy has the menu listeners of MainActivity's drawer and bottom app
 * bar, and a task's success (type 4, a module install that has started).
 */
public final class CallbackAdapter implements Toolbar.OnMenuItemClickListener, NavigationView.OnNavigationItemSelectedListener, OnSuccessListener {
    public final int type;
    public final Function1 callback;

    public CallbackAdapter(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.type;
        Function1 callback = this.callback;
        switch (type) {
            default:
                {
                    callback.invoke(obj);
                    return;
                }
        }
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
