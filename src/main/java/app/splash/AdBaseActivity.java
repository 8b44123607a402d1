package app.splash;

import h9.a_2;

/**
 * Activity that keeps one loaded ad and whether a load is in progress.
 */
public abstract class AdBaseActivity extends ThemedActivity {
    public boolean adLoading;
    public a_2 ad;
}
