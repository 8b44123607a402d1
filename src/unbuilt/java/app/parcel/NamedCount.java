/*
 * Parcelable holder for a name string and an int count.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import ads.client.ParcelableCreator;

import app.safeparcel.ParcelableBase;

public final class NamedCount extends ParcelableBase {

	public static final Parcelable.Creator<NamedCount> CREATOR = new ParcelableCreator(16);
	public final String name;
	public final int count;

	public NamedCount(String name, int count) {
		this.name = name;
		this.count = count;
	}

	/**
	 * Writes name as field 1 and count as field 2, using a separate helper for the int. The
	 * opening call's result is passed to the closing call that follows the fields.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int output = e_2.o0(parcel, 20293);
		e_2.i0(parcel, 1, name);
		e_2.e0(parcel, 2, count);
		e_2.B0(parcel, output);
	}
}
