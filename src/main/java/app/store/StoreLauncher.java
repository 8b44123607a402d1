package app.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.BaseApplication;
import app.listeners.GradeDialogFragment;

/**
 * The app's ways to the store: a page opened in the store app, or on the web when no store app
 * takes it, and the rating dialog that leads there.
 */
public final class StoreLauncher {

    private StoreLauncher() {
    }

    public static String getPackageName() {
        return BaseApplication.instance.getPackageName();
    }

    /** Opens marketUri in the store app, else webUrl in a browser. */
    public static void openStore(String marketUri, String webUrl) {
        // An activity started from the application context needs FLAG_ACTIVITY_NEW_TASK.
        Context context = BaseApplication.instance;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The rating dialog: stars, then the store page or later. */
    public static void showRating(FragmentActivity activity, FragmentManager fragmentManager) {
        // The tag lets the fragment manager find the shown dialog.
        new GradeDialogFragment().show(fragmentManager, "grade");
    }
}
