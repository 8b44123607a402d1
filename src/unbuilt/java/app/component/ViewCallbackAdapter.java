/*
 * One class serves many callback interfaces, and `target` holds the object each role acts on. Each
 * method casts `target` to the type it needs, so a method only works on an instance built or
 * registered with a matching target. The constructors set `kind` and `target` together, but only
 * toString and build branch on `kind`. Two static helpers stand apart from the instance state: one
 * loads an ad and one turns a Bundle into JSON. The breadcrumb path needs a call order: register
 * stores the listener, and each later onEvent serializes the event and queues it on that
 * listener's crash worker.
 */
package app.component;

import ads.AdConfig;
import ads.AdRequest;
import ads.client.AdsSettings;

import analytics.EventReceiver;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p2_2;
import androidx.fragment.app.i0_2;
import androidx.recyclerview.widget.x_2;

import app.splitinstall.ContextSource;
import app.splitinstall.SplitContext;
import app.task2.ChartSection;
import app.task2.ChartSeries;
import app.task2.ScrollHelper;

import breadcrumbs.BreadcrumbSource;

import com.google.android.gms.internal.ads.ae_2;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.vd_2;
import com.google.android.gms.internal.ads.ze_2;
import com.google.android.gms.internal.auth.n_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;

import crashlog.CrashCore;
import crashlog.CrashWorker;
import crashlog.LogTask;
import crashlog.OverlayListener;

import helper.ActionBarHelper;

import insets.InsetsListener;
import insets.InsetsSnapshot;
import insets.ViewFlags;
import insets.ViewRegistry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.CategoryListener;
import loader.LoaderRegistry;
import loader.RangeState;
import loader.SemanticsScope;
import loader.UriFetcherFactory;

import manager.FragmentTreeNode;
import manager.RequestFragment;

import menu.DeferredTask;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuGroup;
import menu.MenuInfo;
import menu.PresenterCallback;
import menu.SelectionTracker;

import org.json.JSONException;
import org.json.JSONObject;

import provider.ValueProvider;

import semantics.SemanticsModifier;

import util.ObjectUtil;

public final class ViewCallbackAdapter implements PresenterCallback, p2_2, MenuCallback, CategoryListener, AssetFetcherFactory, UriFetcherFactory, FragmentTreeNode, InsetsListener, ValueProvider, EventReceiver, BreadcrumbSource {
    /**
     * Read only by toString (12 adds the fragment) and build (8 picks the asset loader). Every
     * other method relies on the runtime type of target instead.
     */
    public int kind;
    public Object target;

    /**
     * Leaves target null; register can assign it later.
     */
    public ViewCallbackAdapter(int i, int extra) {
        this.kind = i;
    }

    public ViewCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Wraps the array as big-endian and limits it to the first i bytes. For example, 10 bytes with
     * i=4 gives remaining() of 4. An i larger than the array makes limit throw
     * IllegalArgumentException.
     */
    public ViewCallbackAdapter(int i, byte[] bytes) {
        this.kind = 11;
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    public ViewCallbackAdapter(Context context, x_2 scroller) {
        this.kind = 5;
        this.target = new ScrollHelper(context, scroller);
    }

    public ViewCallbackAdapter(Context context, x_2 scroller, int i) {
        this(context, scroller);
        this.kind = 5;
    }

    public ViewCallbackAdapter(SideSheetBehavior sideSheetBehavior) {
        this.kind = 18;
        this.target = sideSheetBehavior;
    }

    /**
     * The semantics modifier receives this adapter itself as its argument.
     */
    public ViewCallbackAdapter(Object obj) {
        this.kind = 9;
        this.target = new SemanticsModifier(this);
    }

    public ViewCallbackAdapter(ActionBarHelper actionBarHelper) {
        this.kind = 4;
        this.target = actionBarHelper;
    }

    /** Loads on the ads executor when the flag allows it, otherwise loads right away. */
    public static void loadAd(Context context, AdConfig adConfig, AdRequest adRequest, n_2 callback) {
        ae_2.a(context);
        // The executor path needs both the global flag and the K8 setting to be true. Otherwise
        // control falls through to the direct load below.
        if ((Boolean) ze_2.j.m()) {
            vd_2 flag = ae_2.K8;
            if ((Boolean) AdsSettings.instance.flags.get(flag)) {
                ir.b.execute(new DeferredTask(context, adConfig, adRequest, callback, 9, 0));
                return;
            }
        }
        // Loads right away on the calling thread, using the request's data and reporting to the
        // same callback.
        new ln(context, adConfig, adRequest.data, 0).l(callback);
    }

    /**
     * Builds {"name": name, "parameters": {...}} with one entry per bundle key. For example, a
     * bundle {a=1} with name "x" gives {"name":"x","parameters":{"a":1}}. Keys whose value is null
     * are left out, because JSONObject.put removes the key for a null value.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        object.put("name", name);
        object.put("parameters", parameters);
        return object.toString();
    }

    @Override
    public final Object get() {
        // Target must be a ValueProvider that is also a ContextSource. Each call builds a new
        // SplitContext around the context it supplies.
        return new SplitContext(((ContextSource) ((ValueProvider) this.target)).get());
    }

    @Override
    public final void register(OverlayListener overlayListener) {
        // Replaces any previous target, so onEvent reports to the most recently registered
        // listener.
        this.target = overlayListener;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void b(MenuGroup menuGroup, MenuEntry menuEntry) {
        // First cancels every pending callback on the handler (a null token matches all of them).
        // It then searches menus for the index whose menu is menuGroup.
        SelectionTracker selectionTracker = (SelectionTracker) this.target;
        selectionTracker.handler.removeCallbacksAndMessages(null);
        int size = selectionTracker.menus.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i2 = -1;
                break;
            } else if (menuGroup == ((MenuInfo) ((SelectionTracker) this.target).menus.get(i2)).menu) {
                break;
            } else {
                i2++;
            }
        }
        // A menu that is not tracked posts nothing.
        if (i2 == -1) {
            return;
        }
        int i3 = i2 + 1;
        // Takes the entry after the match, or null if the match is last. With 3 menus and a match
        // at index 2, i3 is 3 and menuInfo is null.
        MenuInfo menuInfo = i3 < ((SelectionTracker) this.target).menus.size() ? (MenuInfo) ((SelectionTracker) this.target).menus.get(i3) : null;
        DeferredTask task = new DeferredTask(this, menuInfo, menuEntry, menuGroup, 0);
        Handler handler = ((SelectionTracker) this.target).handler;
        // Posted with the menu as token so leaving the item can cancel it.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        // Runs 200 ms later unless f removes callbacks for this same menu token first.
        handler.postAtTime(task, menuGroup, uptimeMillis);
    }

    @Override
    public final void onEvent(Bundle bundle, String name) {
        // Events that arrive before register are dropped.
        OverlayListener overlayListener = (OverlayListener) this.target;
        if (overlayListener != null) {
            try {
                // Tags the JSON with a "$A$:" prefix. The timestamp is milliseconds since the
                // crash core's startTime, and the log is written later on the worker's queue.
                String concat = "$A$:".concat(bundleToJson(bundle, name));
                CrashCore crashCore = overlayListener.core;
                long elapsed = System.currentTimeMillis() - crashCore.startTime;
                CrashWorker worker = crashCore.worker;
                worker.queue.submit(new LogTask(worker, elapsed, concat));
            } catch (JSONException e) {
                // On a serialization failure the event is only logged and then dropped.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void onClose(MenuGroup menuGroup, boolean allClosing) {
        // Closing a submenu is handled as its root menu, because sections are matched by root
        // menu.
        MenuGroup rootMenu = menuGroup.getRootMenu();
        boolean isSubMenu = rootMenu != menuGroup;
        ChartSeries chartSeries = (ChartSeries) this.target;
        if (isSubMenu) {
            menuGroup = rootMenu;
        }
        // A null sections array gives length 0, so nothing is closed. Null slots are skipped
        // during the search.
        int length = chartSeries.sections != null ? chartSeries.sections.length : 0;
        ChartSection chartSection = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (chartSeries.sections[i] != null && chartSeries.sections[i].menu == menuGroup) {
                chartSection = chartSeries.sections[i];
                break;
            } else {
                i++;
            }
        }
        if (chartSection != null) {
            // For a submenu, the section-closed notice goes out with the root menu, and the
            // section is closed with true whatever allClosing was.
            if (isSubMenu) {
                ((ChartSeries) this.target).onSectionClosed(chartSection.featureId, chartSection, rootMenu);
                ((ChartSeries) this.target).closeSection(chartSection, true);
                return;
            }
            ((ChartSeries) this.target).closeSection(chartSection, allClosing);
        }
    }

    @Override
    public final void f(MenuGroup menuGroup, MenuItem menuItem) {
        ((SelectionTracker) this.target).handler.removeCallbacksAndMessages(menuGroup);
    }

    @Override
    public final boolean onItemSelected(MenuGroup menuGroup, MenuItem menuItem) {
        // Returns false when the toolbar has no x0 callback.
        return ((Toolbar) this.target).x0 != null && ((Toolbar) this.target).x0.onItemSelected(menuGroup, menuItem);
    }

    public final int getAvailableWidth() {
        // Sheet width minus l and n, clamped at zero. For example, m=300, l=20, n=30 gives 250,
        // and l+n above m gives 0.
        return Math.max(0, getSheetWidth() - ((SideSheetBehavior) this.target).l - ((SideSheetBehavior) this.target).n);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 openUri(Uri uri) {
        // Target must be a ContentResolver.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    public final int getSheetWidth() {
        return ((SideSheetBehavior) this.target).m;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 openAsset(AssetManager assetManager, String path) {
        // Ignores target and builds its fetcher from the given manager and path.
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final void onModeChange(MenuGroup menuGroup) {
        // A null t counts as not showing. In that case s() is called on each listener's a,
        // iterating a copy-on-write snapshot, before the change is forwarded to x0.
        boolean showing = ((Toolbar) this.target).a.t != null ? ((Toolbar) this.target).a.t.i() : false;
        if (!showing) {
            for (i0_2 listener : (CopyOnWriteArrayList<i0_2>) ((Toolbar) this.target).G.c) {
                listener.a.s();
            }
        }
        MenuCallback callback = ((Toolbar) this.target).x0;
        if (callback != null) {
            callback.onModeChange(menuGroup);
        }
    }

    public final short readShortAt(int index) {
        // Absolute big-endian read. With limit 4 and position 0, index 2 reads bytes 2–3, and
        // index 3 returns -1. A stored value of 0xFFFF also reads as -1.
        return ((ByteBuffer) this.target).remaining() - index >= 2 ? ((ByteBuffer) this.target).getShort(index) : (short) -1;
    }

    @Override
    public final boolean onOpenSubMenu(MenuGroup menuGroup) {
        Window.Callback callback;
        // Notifies the window callback only for a root menu, with the action bar enabled, a
        // callback present and the series not destroyed. It returns true in every case.
        if (menuGroup == menuGroup.getRootMenu() && ((ChartSeries) this.target).actionBarEnabled && (callback = ((ChartSeries) this.target).getWindowCallback()) != null && !((ChartSeries) this.target).destroyed) {
            callback.onMenuOpened(108, menuGroup);
        }
        return true;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap weakHashMap = ViewRegistry.views;
        // Keeps the insets only when the layout fits system windows, otherwise null.
        InsetsSnapshot applied = ViewFlags.fitsSystemWindows(appBarLayout) ? insets : null;
        // Redraw and layout are requested only when the stored insets change. Drawing stays
        // enabled only when v is set and the top inset is positive.
        if (!ObjectUtil.areEqual(appBarLayout.g, applied)) {
            appBarLayout.g = applied;
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // Hands back the original insets whatever was stored.
        return insets;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 12:
                return super.toString() + "{fragment=" + ((RequestFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final SemanticsScope build(LoaderRegistry registry) {
        // Kind 8 expects target to be an AssetManager. Every other kind gets a RangeState around
        // this adapter.
        switch (this.kind) {
            case 8:
                return new AssetLoader((AssetManager) this.target, this);
            default:
                return new RangeState(this);
        }
    }
}
