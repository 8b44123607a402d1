package billing;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.torrenix.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * One adapter for several listener interfaces; type chooses behaviour in onSuccess, and the rest
 * forward to callback. Built here: a task's success (type 4, the module install) and menu clicks;
 * the purchases response and type 3 (backup) are not in this copy.
 */
public final class CallbackAdapter implements OnSuccessListener, Toolbar.OnMenuItemClickListener {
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
}
