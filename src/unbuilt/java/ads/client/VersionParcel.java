/*
 * Parcelable value holding two ints, a label and a timestamp, with CREATOR built as
 * ParcelableCreator(8) for reading. writeToParcel calls e_2.o0 first and keeps the int it returns.
 * It then writes major, minor, label and timestamp with the numbers 1 to 4 and hands that int to
 * e_2.B0 last.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableBase;

public final class VersionParcel extends ParcelableBase {
    public static final Parcelable.Creator<VersionParcel> CREATOR = new ParcelableCreator(8);
    public final int major;
    public final int minor;
    public final String label;
    public final long timestamp;

    /**
     * The constructor takes timestamp before label, but writeToParcel writes label as 3 and
     * timestamp as 4.
     */
    public VersionParcel(int major, int minor, long timestamp, String label) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned int must reach e_2.B0 after the final field; any new field belongs between
        // those two calls with an unused number.
        int headerStart = com.bumptech.glide.e_2.o0(parcel, 20293);
        com.bumptech.glide.e_2.e0(parcel, 1, major);
        com.bumptech.glide.e_2.e0(parcel, 2, minor);
        com.bumptech.glide.e_2.i0(parcel, 3, label);
        com.bumptech.glide.e_2.f0(parcel, 4, timestamp);
        com.bumptech.glide.e_2.B0(parcel, headerStart);
    }
}
