/*
 * Keeps one boolean in the owner's SharedPreferences under a fixed key. getValue fills a cache on
 * its first call. setValue writes the value with an asynchronous apply and then overwrites the
 * cache.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final PreferenceStore owner;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        this.owner = store;
        com.bumptech.glide.d_2.D(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
        return;
    }

    public final boolean getValue() {
        // Only the first read touches storage, and a missing key yields defaultValue. Later reads
        // return the cache, including any value stored by setValue.
        if (!loaded) {
            loaded = true;
            value = owner.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return value;
    }
}
