/*
 * Static pass-throughs to Intent's class-typed parcelable getters, added in API 33, which check
 * each extra against the class the caller supplies.
 */
package app.broadcast;

import android.content.Intent;

import java.util.ArrayList;

public abstract class IntentExtras {
    public static <T> T[] getParcelableArrayExtra(Intent intent, String name, Class<T> clazz) {
        return intent.getParcelableArrayExtra(name, clazz);
    }

    public static <T> ArrayList<T> getParcelableArrayListExtra(Intent intent, String name, Class<? extends T> clazz) {
        return intent.getParcelableArrayListExtra(name, clazz);
    }

    public static <T> T getParcelableExtra(Intent intent, String name, Class<T> clazz) {
        return intent.getParcelableExtra(name, clazz);
    }
}
