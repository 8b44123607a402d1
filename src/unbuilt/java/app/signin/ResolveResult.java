/*
 * Parcelable pairing an int version with a ResolvePayload.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import app.shared.ChartSection;
import app.shared.ResolvePayload;

import app.safeparcel.ParcelableBase;

public final class ResolveResult extends ParcelableBase {

	public static final Parcelable.Creator<ResolveResult> CREATOR = new ChartSection(15);
	public final int version;
	public final ResolvePayload payload;

	public ResolveResult(int version, ResolvePayload payload) {
		this.version = version;
		this.payload = payload;
	}

	/**
	 * Writes version as field 1 and payload as field 2. The caller's flags are passed along with
	 * the nested payload, and the writes sit between the paired opening and closing calls.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int output = e_2.o0(parcel, 20293);
		e_2.e0(parcel, 1, version);
		e_2.g0(parcel, 2, payload, flags);
		e_2.B0(parcel, output);
	}
}
