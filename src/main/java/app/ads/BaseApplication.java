/*
 * Stores this application object in the static instance field after super.onCreate() has run, and
 * provides registry, a shared map that keeps insertion order.
 */
package app.ads;

import android.app.Application;

import java.util.LinkedHashMap;

public abstract class BaseApplication extends Application {

    public static final LinkedHashMap registry = new LinkedHashMap();
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
