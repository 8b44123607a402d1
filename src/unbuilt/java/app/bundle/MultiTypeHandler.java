/*
 * Wraps one of many unrelated objects in target and picks its behaviour by type, which every
 * constructor sets before or while it stores target. The behaviours are byte reads over a
 * big-endian ByteBuffer (10), a view of a ContentInfo (6), ad-mute and navigation menu clicks (3
 * and the rest), loader creation (12, 13 and the rest), lookups in a list of TranscoderEntry, and
 * several single forwarders. Each method casts target to the class it expects, so it only works on
 * an instance built for that behaviour; any other pairing throws ClassCastException. The (int,
 * Object) constructor stores whatever it gets, while the int constructor builds a fresh target.
 */
package app.bundle;

import access.ViewCommand;

import ads.client.ClientSettings;
import ads.client.MuteReason;

import analytics.Analytics;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.r1_2;
import androidx.appcompat.widget.v2_2;
import androidx.appcompat.widget.w2_2;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.DelegatingAdView;
import app.measurement.AppContainer;
import app.measurement.ServiceLogger;
import app.state.ItemSelectedListener;
import app.task2.HandlerHolder;
import app.task2.TaskRunner;
import app.util.AppHelpers;
import app.viewpager.PagerAccessibilityDelegate;

import billing.CallbackAdapter;
import billing.MuteMenuListener;

import com.torrenix.MainActivity;
import com.torrenix.ui.category.CategorySettingActivityFragment;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.ae_2;
import com.google.android.gms.internal.ads.az0;
import com.google.android.gms.internal.ads.hh1;
import com.google.android.gms.internal.ads.rz0;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.vd_2;
import com.google.android.gms.internal.ads.zt0;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;

import components.ComponentLookup;
import components.InstanceFactory;

import content.ClipPayload;

import delegates.LoadCallbacks;

import di.AppComponent;
import di.ContextHolder;

import emoji.TextViewHelper;

import flags.FlagKeys;

import format.AdType;

import function.Callback;

import host.Host;

import inject.Injectable;

import inputcontent.PlatformInputContent;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listeners.LoadListener;

import loader.ContextLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.OpenerLoader;
import loader.PassThroughLoader;
import loader.ResourceIdLoader;

import mediation.AdRequester;

import menu.MenuCallback;
import menu.MenuModel;

import app.measurement.z3_2;

import nativead.NativeAdHandle;

import overlay.PendingCallback;

import pair.KeyValue;

import provider.ValueProvider;

import registry.EntryRegistry;

import transform.Mapper;
import transform.TranscoderEntry;

/**
 * Implements eleven interfaces, but an instance only answers correctly through the ones that match
 * its type and target.
 */
public final class MultiTypeHandler implements r1_2, MenuCallback, ClipPayload, ViewCommand, com.bumptech.glide.integration.webp.b_2, LoaderFactory, az0, LoadListener, InstanceFactory, ValueProvider, Injectable {
    /**
     * Shared by every method; its runtime class has to match the cast that the method in use
     * applies to it.
     */
    public Object target;
    // Selects which of the implemented behaviours this instance provides.
    public int type;

    public MultiTypeHandler(Host host) {
        this.type = 5;
        z3_2.D(host, "this$0");
        this.target = host;
    }

    /**
     * Kind 15 starts with an empty ArrayList, 16 with a new EntryRegistry and 26 with an empty
     * HashSet. Any other kind gets a TaskRunner made from 10 and this instance.
     */
    public MultiTypeHandler(int kind) {
        this.type = kind;
        if (kind != 15) {
            if (kind != 16) {
                if (kind != 26) {
                    // type is already set at this point, but target is still null while the
                    // TaskRunner is being built from this.
                    this.target = new TaskRunner(10, this);
                    return;
                }
                this.target = new HashSet<>();
                return;
            }
            this.target = new EntryRegistry();
            return;
        }
        this.target = new ArrayList<>();
    }

    public MultiTypeHandler(int kind, Object obj) {
        this.type = kind;
        this.target = obj;
    }

    public MultiTypeHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 7;
        // From API 25 on the three values go into a PlatformInputContent; below that they go into
        // a HandlerHolder built from the same values plus 8 and 0.
        this.target = Build.VERSION.SDK_INT >= 25 ? new PlatformInputContent(uri, clipDescription, uri2) : new HandlerHolder(uri, clipDescription, uri2, 8, 0);
    }

    public MultiTypeHandler(ContentInfo contentInfo) {
        this.type = 6;
        // Throws NullPointerException on a null argument before anything is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public MultiTypeHandler(TextView textView) {
        this.type = 8;
        // The null check comes first so that a TextViewHelper is never built around a missing
        // view; target holds the helper, not the view.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new TextViewHelper(textView);
    }

    public MultiTypeHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Type 23 keeps the toggle group itself as target.
        this(23, materialButtonToggleGroup);
    }

    public MultiTypeHandler(ByteBuffer byteBuffer) {
        this.type = 10;
        this.target = byteBuffer;
        // Sets the byte order on the caller's buffer itself, so the caller's own later reads are
        // big-endian too; e() relies on this order for high-byte-first values.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiTypeHandler(AppContainer appContainer) {
        // Type 21 is the form that isDebugLoggable expects.
        this.type = 21;
        this.target = appContainer;
    }

    public final synchronized Mapper findTranscoder(Class cls, Class cls2) {
        // If cls already fits cls2, hh1.k is returned without looking at the list; for example
        // String to Object returns here.
        if (cls2.isAssignableFrom(cls)) {
            return hh1.k;
        }
        // Scans entries in list order, so the first entry whose source accepts cls and whose
        // result fits cls2 wins over any later one. If none matches, the exception below is
        // thrown.
        for (TranscoderEntry entry : (List<TranscoderEntry>) this.target) {
            if (entry.from.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.to)) {
                return entry.mapper;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * Synchronized on this like findTranscoder, so a lookup does not interleave with another
     * synchronized call on the same list.
     */
    public final synchronized ArrayList findTranscoders(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            // The list holds cls2 itself: once for the direct case, or once per matching entry, so
            // two matching entries give [cls2, cls2].
            arrayList.add(cls2);
            return arrayList;
        }
        for (TranscoderEntry entry : (List<TranscoderEntry>) this.target) {
            if (entry.from.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.to)) {
                arrayList.add(cls2);
            }
        }
        // With no match the result is an empty list rather than an exception, unlike
        // findTranscoder.
        return arrayList;
    }

    /**
     * Static and synchronized, so calls lock on the class. Every element of the set must be a
     * File, or the cast throws ClassCastException.
     */
    public static final synchronized void addAssetPaths(Context context, HashSet additionalClassPathEntries) {
        AssetManager assets = context.getAssets();
        Iterator it = additionalClassPathEntries.iterator();
        while (it.hasNext()) {
            String str = ((File) it.next()).getPath();
            Class cls = Integer.class;
            // Passes the AssetManager, the name addAssetPath, the Integer and String classes and
            // the path to z3_2.h. The result is unboxed into an int, so a null result would throw
            // NullPointerException before the log line runs.
            int num = (Integer) z3_2.h(assets, "addAssetPath", cls, String.class, str);
            Log.d("SplitCompat", "addAssetPath completed with " + num);
        }
    }

    /**
     * Forwards the failure code unchanged to the LoadCallbacks kept as target.
     */
    @Override
    public void onLoadFailed(int i) {
        ((LoadCallbacks) this.target).onLoadFailed(i);
    }

    @Override
    public void onLoaded() {
        ((LoadCallbacks) this.target).onLoaded();
    }

    @Override
    public Object get() {
        // target must be an AppComponent; its context module supplies the context, and each call
        // wraps it in a new ContextHolder.
        Context context = ((AppComponent) ((Injectable) this.target)).contextModule.context;
        z3_2.v(context);
        return new ContextHolder(context);
    }

    @Override
    public rz0 b_9() {
        AdRequester requester = (AdRequester) this.target;
        // Requests a banner with the requester's own config and nulls for the other arguments,
        // then returns the result of the request's task cast to rz0.
        return (rz0) requester.request(requester.config, null, AdType.BANNER.name(), null, null).task.result();
    }

    // Skips at most j bytes, limited by what remains in the buffer.
    @Override
    public final long c(long j) {
        // The int cast cannot overflow, because the minimum never exceeds remaining(), which is an
        // int. Example: with 10 bytes left, j = 4 moves 4 and returns 4, while j = 50 moves 10 and
        // returns 10.
        int min = (int) Math.min(((ByteBuffer) this.target).remaining(), j);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    /**
     * getClip, getFlags, getSource and getContentInfo all read the ContentInfo that the type 6
     * constructor stores.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int e() {
        // Java evaluates the left m() first, so the first byte becomes the high byte: 0x12 then
        // 0x34 give 0x1234 (4660). The masks turn a byte read as -1 into 0xFF, so a buffer with
        // nothing left gives 65535.
        return ((m() << 8) & 65280) | (m() & 255);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public boolean onItemSelected(MenuModel menuModel, MenuItem menuItem) {
        boolean z = false;
        // Type 3 handles the ad mute popup. Every other type treats target as a NavigationView.
        switch (this.type) {
            case 3: {
                v2_2 clickListener = ((w2_2) this.target).d;
                // When d is null the click is reported as unhandled (false).
                if (clickListener != null) {
                    MuteMenuListener muteListener = (MuteMenuListener) clickListener;
                    int kind = muteListener.kind;
                    Object next = null;
                    Object owner = muteListener.owner;
                    Object adView = muteListener.adView;
                    Object nativeAd = muteListener.nativeAd;
                    // Kind 1 takes the category screen path. Any other kind takes the home path,
                    // whose owner must be a DelegatingAdView.
                    switch (kind) {
                        case 1: {
                            NativeAdHandle adHandle = (NativeAdHandle) nativeAd;
                            TemplateView templateView = (TemplateView) adView;
                            CategorySettingActivityFragment fragment = (CategorySettingActivityFragment) owner;
                            z3_2.D(adHandle, "$unifiedNativeAd");
                            z3_2.D(templateView, "$adView");
                            z3_2.D(fragment, "this$0");
                            ArrayList reasons = ((sm) adHandle).d;
                            z3_2.C(reasons, "unifiedNativeAd.muteThisAdReasons");
                            // Takes the first reason for which z3_2.r(description, item title)
                            // holds. If no reason matches, nothing is reported or muted.
                            for (Object reason : reasons) {
                                if (z3_2.r(((MuteReason) reason).description, menuItem.getTitle())) {
                                    next = reason;
                                    break;
                                }
                            }
                            MuteReason muteReason = (MuteReason) next;
                            if (muteReason != null) {
                                Context context = templateView.getContext();
                                z3_2.C(context, "adView.context");
                                // The event is reported before muting, with m_source set to
                                // category_setting. Hiding the fragment's ad view comes last.
                                AppHelpers.reportEvent(context, "UM_KEY_USER_REMOVE_AD", z3_2.g0(new KeyValue("m_source", "category_setting")));
                                adHandle.mute(muteReason);
                                CategorySettingActivityFragment.hideNativeAdView(fragment);
                            }
                            break;
                        }
                        default: {
                            NativeAdHandle adHandle = (NativeAdHandle) nativeAd;
                            TemplateView templateView = (TemplateView) adView;
                            DelegatingAdView delegatingAdView = (DelegatingAdView) owner;
                            z3_2.D(adHandle, "$unifiedNativeAd");
                            z3_2.D(templateView, "$adView");
                            z3_2.D(delegatingAdView, "this$0");
                            ArrayList reasons = ((sm) adHandle).d;
                            z3_2.C(reasons, "unifiedNativeAd.muteThisAdReasons");
                            for (Object reason : reasons) {
                                if (z3_2.r(((MuteReason) reason).description, menuItem.getTitle())) {
                                    next = reason;
                                    break;
                                }
                            }
                            MuteReason muteReason = (MuteReason) next;
                            if (muteReason != null) {
                                Context context2 = templateView.getContext();
                                z3_2.C(context2, "adView.context");
                                // Same steps as kind 1, but m_source is home. Instead of hiding a
                                // view, this path posts RemoveAdNotification with
                                // FlagKeys.DEFAULT.
                                AppHelpers.reportEvent(context2, "UM_KEY_USER_REMOVE_AD", z3_2.g0(new KeyValue("m_source", "home")));
                                adHandle.mute(muteReason);
                                int state = DelegatingAdView.INITIAL_STATE;
                                Analytics.INSTANCE.post("RemoveAdNotification", FlagKeys.DEFAULT);
                            }
                            break;
                        }
                    }
                    // True whenever d was set, even if no reason matched the clicked title.
                    z = true;
                }
                return z;
            }
            default: {
                // The result is whatever the adapter's menuClick returns for the item. A null j
                // makes the click count as unhandled.
                ItemSelectedListener listener = ((NavigationView) this.target).j;
                if (listener != null) {
                    CallbackAdapter adapter = (CallbackAdapter) listener;
                    int i2 = MainActivity.DEFAULT_INT;
                    Callback menuClick = adapter.menuClick;
                    z3_2.D(menuClick, "$handMenuClick");
                    z3_2.D(menuItem, "it");
                    if (((Boolean) menuClick.invoke(menuItem)).booleanValue()) {
                        z = true;
                    }
                }
                return z;
            }
        }
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerAccessibilityDelegate pagerAccessibilityDelegate = (PagerAccessibilityDelegate) this.target;
        // The page number comes from the view passed in, but the call goes to the delegate's own
        // pager. For example, current item 2 gives 3.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 targetPager = pagerAccessibilityDelegate.pager;
        // c(currentItem, true) runs only when the pager's r is set. The method returns true either
        // way.
        if (targetPager.r) {
            targetPager.c(currentItem, true);
        }
        return true;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onModeChange(MenuModel menuModel) {
    }

    @Override
    public int m() {
        // Bytes come back signed (-128 to 127). An empty buffer also gives -1, the same value as
        // byte 0xFF, so after e() masks with 255 the two look alike.
        if (((ByteBuffer) this.target).remaining() < 1) {
            return -1;
        }
        return ((ByteBuffer) this.target).get();
    }

    public final Object queryToMap() {
        // Queries with target's a, b and i, then maps column 0 of each row to column 1. Later rows
        // with a repeated key overwrite earlier ones.
        Cursor query = ((h3_2) this.target).a.query(((h3_2) this.target).b, h3_2.i, null, null, null);
        // A null cursor returns before the try block, so close() is never called on null.
        Map emptyMap = query == null ? Collections.emptyMap() : null;
        if (emptyMap != null) {
            return emptyMap;
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows go into an r.b_2 sized to the count. Larger results use a HashMap
            // with load factor 1.0, so 300 rows fit in its 512 slots without resizing.
            Object arrayMap = count <= 256 ? new r.b_2(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                ((Map) arrayMap).put(query.getString(0), query.getString(1));
            }
            return (Map) arrayMap;
        } finally {
            // Closes the cursor on every path once the try is entered, including the empty-result
            // return and a failed read.
            query.close();
        }
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        ArrayList arrayList = new ArrayList();
        // Copying first hands z3_2.S a separate list, so later changes to target's collection do
        // not reach it.
        Collection collection = (Collection) this.target;
        arrayList.addAll(collection);
        return z3_2.S(arrayList);
    }

    public final void handleOverlayEvent(zt0 event) {
        String eventName;
        PendingCallback pendingCallback = (PendingCallback) this.target;
        // Fails with NullPointerException right away when target is null.
        pendingCallback.getClass();
        String str2 = event.b;
        boolean isEmpty = TextUtils.isEmpty(str2);
        int i2 = event.a;
        // A non-empty event.b becomes the token unless the R8 setting reads true. This happens
        // before the switch, so code 8157 still ends with a null token.
        if (!isEmpty) {
            vd_2 flag = ae_2.R8;
            ClientSettings settings = ClientSettings.INSTANCE;
            if (!((Boolean) settings.reader.get(flag)).booleanValue()) {
                pendingCallback.token = str2;
            }
        }
        // 8152, 8153 and 8155 dispatch opened, clicked and close with empty maps. 8157 resets
        // token, listener and started, and every other code not listed below is ignored.
        switch (i2) {
            case 8152:
                pendingCallback.dispatch("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                pendingCallback.dispatch("onLMDOverlayClicked", new HashMap());
                return;
            case 8154:
            case 8156:
            default:
                return;
            case 8155:
                pendingCallback.dispatch("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                pendingCallback.token = null;
                pendingCallback.listener = null;
                pendingCallback.started = false;
                return;
            case 8158:
            case 8159:
                return;
            case 8160:
            case 8161:
            case 8162:
                // The code goes into the map as text, so 8161 dispatches onLMDOverlayFailedToOpen
                // with error "8161".
                eventName = "onLMDOverlayFailedToOpen";
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(i2));
                pendingCallback.dispatch(eventName, hashMap);
                return;
        }
    }

    public final boolean isDebugLoggable() {
        // Returns false at once when logTag is set. Only a null or empty tag leads to the logger
        // check.
        if (TextUtils.isEmpty(((AppContainer) this.target).logTag)) {
            ServiceLogger logger = ((AppContainer) this.target).logger;
            // ensureInitialized runs before getTag is read. Level 3 is Log.DEBUG.
            AppContainer.ensureInitialized(logger);
            return Log.isLoggable(logger.getTag(), 3);
        }
        return false;
    }

    @Override
    public String toString() {
        int i = this.type;
        // Only type 6 prints its ContentInfo; every other type keeps Object's default text.
        if (i != 6) {
            return super.toString();
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
    }

    @Override
    public Loader createFactory(LoaderRegistry multiFactory) {
        int i = this.type;
        // Type 12 needs a TaskRunner and type 13 needs Resources. Every other type must hold a
        // Context, or the cast fails.
        if (i != 12) {
            if (i != 13) {
                return new ContextLoader((Context) this.target, 2);
            }
            return new ResourceIdLoader((Resources) this.target, PassThroughLoader.INSTANCE);
        }
        return new OpenerLoader(1, (TaskRunner) this.target);
    }
}
