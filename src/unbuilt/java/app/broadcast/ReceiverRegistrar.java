/*
 * Registers broadcast receivers and starts foreground services through the API 26 Context calls. A
 * registration flagged as not exported and given no permission is instead guarded by a permission
 * named after the app's package.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import ads.client.StringJoin;

import u2.ReceiverConstants;

public abstract class ReceiverRegistrar {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // Not-exported receivers without a permission are guarded by the app's own dynamic receiver permission
        if ((flags & 4) != 0 && permission == null) {
            Object lock = ReceiverConstants.lock;
            String string = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // A nonzero result aborts with a RuntimeException asking for that permission in the
            // manifest, before anything is registered.
            if (com.bumptech.glide.c_2.k(context, string) != 0) {
                throw new RuntimeException(StringJoin.concat3("Permission ", string, " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            return context.registerReceiver(receiver, filter, string, handler);
        }
        // Only bit 1 of flags reaches the platform call; bit 4 matters only in the branch above,
        // so with a permission supplied it has no effect.
        return context.registerReceiver(receiver, filter, permission, handler, flags & 1);
    }

    public static ComponentName startForegroundCompat(Context context, Intent service) {
        return context.startForegroundService(service);
    }
}
