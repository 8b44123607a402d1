/*
 * Applies an app-wide night mode chosen by an int index fixed at construction. 0 forces light, 1
 * forces dark, and 2 follows the system on Android 10 (Q) and later or falls back to battery-saver
 * auto mode on earlier versions. DialogClickListener stores the user's choice and then queues this
 * runnable.
 */
package app.actions;

import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import debug.DebugFlags;



public final class DarkModeRunnable implements Runnable {

    public final int mode;

    public DarkModeRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        int mode = this.mode;

        // Switches on the string form of the int, so only "0", "1" and "2" act. Each case logs
        // only when DebugFlags.enabled is set.
        switch (String.valueOf(mode)) {
            case "0": {
                String message = "修改深色模式:" + mode;
                if (DebugFlags.enabled) {
                    Log.d("app", message);
                }
                // AppCompatDelegate.setDefaultNightMode applies to every activity in the process
                // and recreates started activities whose configuration changes.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            }
            case "1": {
                String message = "修改深色模式:" + mode;
                if (DebugFlags.enabled) {
                    Log.d("app", message);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            }
            case "2": {
                String message = "修改深色模式:" + mode;
                if (DebugFlags.enabled) {
                    Log.d("app", message);
                }
                // A system-wide dark theme setting exists only from Q, so older versions use the
                // battery-saver switch as the automatic signal.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                }
                break;
            }
            // Any other index, such as 3 or -1, leaves the current night mode untouched.
            default:
                break;
        }
    }
}
