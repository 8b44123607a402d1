/*
 * Applies a custom theme chosen in shared preferences to every subclass except SplashActivity.
 */
package app.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.base.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import utils.ActivityUtils;

public abstract class ThemedActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("common_setting", Context.MODE_PRIVATE);
        // "0" is both the default and the marker for no custom theme, so an unset preference
        // leaves the current theme unchanged.
        String string = sharedPreferences.getString("themeId", "0");
        Intrinsics.checkNotNull(string);
        // The splash screen returns right after super.onCreate and never applies a stored theme.
        if (this instanceof SplashActivity) {
            return;
        }
        // The stored theme id is the name of a style resource in the ".theme" package.
        if (!Intrinsics.areEqual(string, "0") && ActivityUtils.isCustomThemeEnabled(this)) {
            this.setTheme(this.getResources().getIdentifier(string, "style", getPackageName() + ".theme"));
        }
    }


}
