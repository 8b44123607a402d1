/*
 * Carries an overlay's launch details and its listener through a Parcel. Callers pass the intent
 * parts as separate strings or as a ready Intent. Both paths end in the full constructor, which
 * keeps the listener as a local object. writeToParcel then writes each field under its own id,
 * from 2 to 11.
 */
package app.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.client.ParcelableCreator;

import binder.BinderWrapper;

import com.bumptech.glide.e_2;

import parcel.ParcelableBase;

/**
 * Overlay properties wrapped into a parcelable.
 */
public final class AdOverlayInfoParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR =
            new ParcelableCreator(11);
    public final String packageName;
    public final String action;
    public final String className;
    public final String dataUri;
    public final String mimeType;
    public final String category;
    public final String extraKey;
    public final Intent intent;
    public final OverlayListener listener;
    public final boolean isOverlay;

    public AdOverlayInfoParcel(String packageName, String action, String className,
                               String dataUri, String mimeType, String category,
                               String extraKey, Intent intent, IBinder listener, boolean isOverlay) {
        this.packageName = packageName;
        this.action = action;
        this.className = className;
        this.dataUri = dataUri;
        this.mimeType = mimeType;
        this.category = category;
        this.extraKey = extraKey;
        this.intent = intent;
        // Both convenience constructors wrap their listener in a new BinderWrapper. This line gets
        // it back through asInterface and unwrap and casts it, so a binder that yields anything
        // other than an OverlayListener throws ClassCastException.
        this.listener = (OverlayListener) BinderWrapper.unwrap(BinderWrapper.asInterface(listener));
        this.isOverlay = isOverlay;
    }

    public AdOverlayInfoParcel(String packageName, String action, String className,
                               String dataUri, String mimeType, String category,
                               String extraKey, OverlayListener listener) {
        // On this path the Intent stays null and isOverlay is false.
        this(packageName, action, className, dataUri, mimeType, category, extraKey,
                null, new BinderWrapper(listener), false);
    }

    public AdOverlayInfoParcel(Intent intent, OverlayListener listener) {
        // Every string field stays null here; only the intent and the listener are set.
        this(null, null, null, null, null, null, null, intent,
                new BinderWrapper(listener), false);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = e_2.o0(out, 20293);
        e_2.i0(out, 2, packageName);
        e_2.i0(out, 3, action);
        e_2.i0(out, 4, className);
        e_2.i0(out, 5, dataUri);
        e_2.i0(out, 6, mimeType);
        e_2.i0(out, 7, category);
        e_2.i0(out, 8, extraKey);
        e_2.g0(out, 9, intent, flags);
        // The listener is wrapped again, the same way the constructors pass it, so field 10 holds
        // a binder wrapper rather than the plain listener.
        e_2.d0(out, 10, new BinderWrapper(listener));
        e_2.a0(out, 11, isOverlay);
        // Receives the value returned by the opening call, pairing the two calls around the field
        // writes.
        e_2.B0(out, start);
    }
}
