/*
 * Themed activity base that holds an app-open ad and the loading flag that SplashAdListener
 * clears.
 */
package app.splash;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AdBaseActivity extends ThemedActivity {
    public boolean adLoading;
    public AppOpenAd ad;
}
