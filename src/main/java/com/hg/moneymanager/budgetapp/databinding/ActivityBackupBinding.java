/*
 * Holds typed references to the views of the backup screen's layout. inflate loads the layout
 * unattached, adds it to a parent only when asked, and then hands the root to bind. bind looks up
 * each of the ten required views by id in a fixed order. It builds the binding only when every
 * view is found; otherwise it throws a NullPointerException that names the first id it could not
 * find. The root view itself must be a LinearLayout.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/activity_backup.xml, written as the generator would.
 */
public final class ActivityBackupBinding {
    /**
     * Kept private and returned by getRoot, so callers reach the layout root through that method.
     */
    private final LinearLayout rootView;
    public final LinearLayout accountLayout;
    public final TextView accountText;
    public final MaterialButton backupButton;
    public final TextView createdTimeText;
    public final ProgressBar loading;
    public final TextView modifiedTimeText;
    public final MaterialButton restoreButton;
    public final MaterialButton signInButton;
    public final LinearLayout signInLayout;
    public final MaterialButton switchAccountButton;

    private ActivityBackupBinding(LinearLayout rootView, LinearLayout accountLayout, TextView accountText, MaterialButton backupButton, TextView createdTimeText, ProgressBar loading, TextView modifiedTimeText, MaterialButton restoreButton, MaterialButton signInButton, LinearLayout signInLayout, MaterialButton switchAccountButton) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.accountText = accountText;
        this.backupButton = backupButton;
        this.createdTimeText = createdTimeText;
        this.loading = loading;
        this.modifiedTimeText = modifiedTimeText;
        this.restoreButton = restoreButton;
        this.signInButton = signInButton;
        this.signInLayout = signInLayout;
        this.switchAccountButton = switchAccountButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBackupBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, which gives a standalone root the caller can
        // set as content.
        return inflate(inflater, null, false);
    }

    public static ActivityBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that inflate returns the layout's own root
        // rather than the parent. It is then added by hand when attachToParent is true, which also
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBackupBinding bind(View rootView) {
        // id always holds the id that was looked up last, so after a break it names the missing
        // view.
        int id = 0;
        // Any break leaves the block and skips the return, falling through to the error.
        missingId: {
            id = R.id.account_layout;
            LinearLayout accountLayout = rootView.findViewById(id);
            if (accountLayout == null) break missingId;
            id = R.id.account_text;
            TextView accountText = rootView.findViewById(id);
            if (accountText == null) break missingId;
            id = R.id.backup_button;
            MaterialButton backupButton = rootView.findViewById(id);
            if (backupButton == null) break missingId;
            id = R.id.created_time_text;
            TextView createdTimeText = rootView.findViewById(id);
            if (createdTimeText == null) break missingId;
            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) break missingId;
            id = R.id.modified_time_text;
            TextView modifiedTimeText = rootView.findViewById(id);
            if (modifiedTimeText == null) break missingId;
            id = R.id.restore_button;
            MaterialButton restoreButton = rootView.findViewById(id);
            if (restoreButton == null) break missingId;
            id = R.id.sign_in_button;
            MaterialButton signInButton = rootView.findViewById(id);
            if (signInButton == null) break missingId;
            id = R.id.sign_in_layout;
            LinearLayout signInLayout = rootView.findViewById(id);
            if (signInLayout == null) break missingId;
            id = R.id.switch_account_button;
            MaterialButton switchAccountButton = rootView.findViewById(id);
            if (switchAccountButton == null) break missingId;
            // This cast throws a ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityBackupBinding((LinearLayout) rootView, accountLayout, accountText, backupButton, createdTimeText, loading, modifiedTimeText, restoreButton, signInButton, signInLayout, switchAccountButton);
        }
        // getResourceName gives the full name in package:type/entry form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
