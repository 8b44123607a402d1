/*
 * Wraps one int index as a Parcelable value that goes into a Parcel as that single int and is
 * compared by value. Two keys are equal exactly when their indices match, and hashCode returns the
 * index, so equal keys always hash alike.
 */
package app.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.Intrinsics;

public final class DefaultLazyKey implements Parcelable {
    public final int index;
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new androidx.activity.result.a_2(4);

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        boolean equal = true;
        if (this != other) {
            if (other instanceof DefaultLazyKey) {
                if (this.index != ((DefaultLazyKey) other).index) {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    public final int hashCode() {
        return this.index;
    }

    public final String toString() {
        return "DefaultLazyKey(index=" + this.index + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "parcel");
        // The index is the only field written, so reading a key back needs exactly one readInt.
        out.writeInt(this.index);
    }
}
