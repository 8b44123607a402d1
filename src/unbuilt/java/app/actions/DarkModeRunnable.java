package app.actions;

import android.os.Build;
import android.util.Log;

import app.debug.DebugFlags;
import app.measurement.KotlinSupport;
import app.task2.SemanticsScope;

import com.torrenix.MainActivity;

/**
 * Applies the dark-mode index: 0 sets night mode 1, 1 sets 2, and 2 sets -1 on API 29 and above or
 * 3 below it. Other values change nothing.
 */
public final class DarkModeRunnable implements Runnable {

    public final int mode;

    public DarkModeRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        int i = MainActivity.DEFAULT_INT;
        int mode = this.mode;

        // Switches on the string form of the int, so only "0", "1" and "2" act. Each case logs
        // only when DebugFlags.logEnabled is set.
        switch (String.valueOf(mode)) {
            case "0": {
                String message = "修改深色模式:" + mode;
                KotlinSupport.checkNotNullParameter(message, "message");
                if (DebugFlags.logEnabled) {
                    Log.d("app", message);
                }
                SemanticsScope.setNightMode(1);
                break;
            }
            case "1": {
                String message = "修改深色模式:" + mode;
                KotlinSupport.checkNotNullParameter(message, "message");
                if (DebugFlags.logEnabled) {
                    Log.d("app", message);
                }
                SemanticsScope.setNightMode(2);
                break;
            }
            case "2": {
                String message = "修改深色模式:" + mode;
                KotlinSupport.checkNotNullParameter(message, "message");
                if (DebugFlags.logEnabled) {
                    Log.d("app", message);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    SemanticsScope.setNightMode(-1);
                } else {
                    SemanticsScope.setNightMode(3);
                }
                break;
            }
            default:
                break;
        }
    }
}
