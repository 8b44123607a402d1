/*
 * Parcelable base whose three constructors differ in how they treat a missing parent state.
 */
package app.state2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.r3_2;

public abstract class SavedState implements Parcelable {
    // Stands in for a missing super state so that it can be written to a parcel.
    public static final EmptySavedState EMPTY = new EmptySavedState();
    public final Parcelable superState;
    public static final Parcelable.Creator<SavedState> CREATOR = new r3_2(4);

    public SavedState() {
        this.superState = null;
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        // A parent state that reads back as null becomes EMPTY, so superState is never null after
        // reading.
        this.superState = readParcelable == null ? EMPTY : readParcelable;
    }

    public SavedState(Parcelable superState) {
        if (superState == null) {
            // Callers with no parent state must pass EMPTY, which is stored as null. When written
            // out, that null reads back as EMPTY, which completes the round trip.
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState == EMPTY ? null : superState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        parcel.writeParcelable(this.superState, i10);
    }
}
