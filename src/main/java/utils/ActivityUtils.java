package utils;

import android.app.Activity;
import android.content.Context;

/**
 * Checks on the user's state and on screens that several parts of the app make.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The app's own paid (VIP) state, kept in "common_setting". */
    public static boolean isVip(Context context) {
        // A missing key reads false, so a fresh install is unpaid.
        return context.getSharedPreferences("common_setting", Context.MODE_PRIVATE).getBoolean("isVip", false);
    }

    /**
     * Keeps the app's own paid (VIP) state: set when the purchase check verifies a purchase, cleared
     * when it finds none.
     */
    public static void setVip(Context context, boolean vip) {
        // apply changes the in-memory value at once and writes the file later, so isVip right
        // after sees the new state.
        context.getSharedPreferences("common_setting", Context.MODE_PRIVATE).edit().putBoolean("isVip", vip).apply();
    }

    /** Paid users see no ads. */
    public static boolean isRestricted(Context context) {
        // Follows the paid state alone.
        return isVip(context);
    }

    /** A chosen colour theme applies to paid users. */
    public static boolean isCustomThemeEnabled(Context context) {
        return isVip(context);
    }

    /** True once the screen is closing or gone, so nothing may be shown on it. */
    public static boolean isUnavailable(Activity activity) {
        // Either one means the screen is past use; isDestroyed alone misses a screen that is still
        // finishing.
        return activity.isFinishing() || activity.isDestroyed();
    }
}
