/*
 * Base for lazily read flags, each with a t_2 config, a name, a default and a parser a().
 * c(context) installs one global j_2 and raises the generation counter h, and b() recomputes a
 * flag whenever its recorded generation d is behind h, so each new config invalidates every cached
 * value. Lookup goes to the provider, then preferences, then the default, and an override map
 * reached through j_2, when present, has the last word. Calling b() before any c() throws
 * IllegalStateException.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.net.Uri;

import app.splitinstall.ContextConfigSource;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class v_2 {
    static {
        new AtomicReference<>();
    }

    public final String b;
    public final Object c;
    public final t_2 a;
    /**
     * Cached value; it is volatile so the unlocked read at the end of b() sees what the locked
     * path wrote.
     */
    public volatile Object e;
    /**
     * The generation that e was computed for. -1 is below h's starting value of 0, so the first
     * b() always reads.
     */
    public volatile int d = -1;
    public static volatile j_2 g = null;
    public static final Object f = new Object();
    public static final AtomicInteger h = new AtomicInteger();

    public v_2(t_2 config, String name, Object defaultValue) {
        if (config.a == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.a = config;
        this.b = name;
        this.c = defaultValue;
    }

    public abstract Object a(String value);

    public static void c(Context context) {
        // It is checked without the lock first, so calls after setup skip locking.
        if (g == null) {
            synchronized (f) {
                if (g == null) {
                    synchronized (f) {
                        j_2 globalConfig = g;
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        if (globalConfig == null || globalConfig.a != context) {
                            k_2.c();
                            w_2.b();
                            n_2.z();
                            a0_2 configSource = new ContextConfigSource(context);
                            // ContextConfigSource is wrapped in b0_2 when it is Serializable, and
                            // in c0_2 otherwise; a source already of either type is kept as it is.
                            if (!(configSource instanceof c0_2) && !(configSource instanceof b0_2)) {
                                if (configSource instanceof Serializable) {
                                    configSource = new b0_2(configSource);
                                } else {
                                    configSource = new c0_2(configSource);
                                }
                            }
                            g = new j_2(context, configSource);
                            // Raising h leaves every flag's d behind (for example, d = 1 with h
                            // now 2), so each flag rereads on its next b().
                            h.incrementAndGet();
                        }
                    }
                }
            }
        }
    }

    public final Object b() {
        int currentGeneration = h.get();
        if (this.d < currentGeneration) {
            // Locks only this flag and checks again, so concurrent callers compute the value once
            // per generation.
            synchronized (this) {
                if (this.d < currentGeneration) {
                    j_2 globals = g;
                    if (globals != null) {
                        t_2 provider = this.a;
                        Uri uri = provider.a;
                        if (uri != null) {
                            // The provider is read only when p_2.a accepts this context and uri;
                            // otherwise parsedCache stays null.
                            k_2 cacheInit = p_2.a(globals.a, this.a.a) ? k_2.a(globals.a.getContentResolver(), this.a.a) : null;
                            Object parsedCache = null;
                            if (cacheInit != null) {
                                String flagExists = (String) cacheInit.b(this.b);
                                if (flagExists != null) {
                                    parsedCache = a(flagExists);
                                }
                            }
                            if (parsedCache == null) {
                                String storedVal = null;
                                // When t_2.b is true, preferences are skipped and storedVal stays
                                // null, so the result is the default; otherwise the flag name is
                                // looked up through n_2.x.
                                if (!this.a.b) {
                                    n_2 sharedPrefs = n_2.w(globals.a);
                                    t_2 provider2 = this.a;
                                    if (!provider2.b) {
                                        storedVal = this.b;
                                    }
                                    storedVal = sharedPrefs.x(storedVal);
                                }
                                if (storedVal != null) {
                                    parsedCache = a(storedVal);
                                }
                                if (parsedCache == null) {
                                    parsedCache = this.c;
                                }
                            }
                            y_2 overrides = (y_2) globals.b.b();
                            // Overrides, when present, replace every earlier result. A flag absent
                            // from the map for its uri gets the default even if the provider had a
                            // value, and a present one is parsed by a(), which may give null.
                            if (overrides.b()) {
                                l_2 overlay = (l_2) overrides.a();
                                Uri uri2 = this.a.a;
                                String flagName = this.b;
                                String overrideVal = null;
                                if (uri2 != null) {
                                    r.j_2 flagOverrides = (r.j_2) overlay.a.getOrDefault(uri2.toString(), null);
                                    if (flagOverrides != null) {
                                        overrideVal = (String) flagOverrides.getOrDefault("".concat(String.valueOf(flagName)), null);
                                    }
                                }
                                if (overrideVal == null) {
                                    parsedCache = this.c;
                                } else {
                                    parsedCache = a(overrideVal);
                                }
                            }
                            // e is written before d, so a thread that sees the new d on the
                            // unlocked check is guaranteed by volatile ordering to see this e.
                            this.e = parsedCache;
                            this.d = currentGeneration;
                        } else {
                            w_2.a();
                            throw null;
                        }
                    } else {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                }
            }
        }
        return this.e;
    }
}
