/*
 * Carries an extra Bundle next to the parent saved state through a Parcel. writeToParcel writes
 * the super state and then the bundle. The parcel constructor reads the bundle after the
 * superclass constructor has read from the same parcel, so the two orders must match.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.r3_2;

import savedstate.BaseSavedState;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new r3_2(14);
    public Bundle bundle;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.bundle = parcel.readBundle(classLoader);
    }

    /**
     * The bundle stays null until assigned.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        parcel.writeBundle(this.bundle);
    }
}
