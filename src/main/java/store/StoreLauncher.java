package store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ads.BaseApplication;

/**
 * Opens the app's store page: the store app's link first, the web page when no app takes it.
 */
public final class StoreLauncher {
    private StoreLauncher() {
    }

    public static void openStore(String marketUrl, String webUrl) {
        try {
            open(marketUrl);
        } catch (ActivityNotFoundException e) {
            open(webUrl);
        }
    }

    private static void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.instance.startActivity(intent);
    }
}
