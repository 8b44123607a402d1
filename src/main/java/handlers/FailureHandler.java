package handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.torrenix.ui.common.SplitInstallHelper;

/**
 * A task's failure listener; kind 6: a module install that Play could not start, whose error is
 * shown on the helper's screen.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        // The target is cast without checking kind, so it must be a SplitInstallHelper.
        SplitInstallHelper helper = (SplitInstallHelper) this.target;
        // String.valueOf turns a missing message into the text "null".
        Toast.makeText(helper.hostActivity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
    }
}
