/*
 * Parcelable carrying a version, a ConnectionStatus result and a ResponseExtra.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import app.connection.ConnectionStatus;

import app.shared.ChartSection;
import app.shared.ResponseExtra;

import app.safeparcel.ParcelableBase;

public final class SaveResponse extends ParcelableBase {

	public static final Parcelable.Creator<SaveResponse> CREATOR = new ChartSection(16);
	public final int version;
	public final ConnectionStatus result;
	public final ResponseExtra extra;

	public SaveResponse(int version, ConnectionStatus result, ResponseExtra extra) {
		this.version = version;
		this.result = result;
		this.extra = extra;
	}

	/**
	 * Writes version, result and extra as fields 1, 2 and 3 in that order. Both nested parcelables
	 * receive the caller's flags, and all writes fall between the paired opening and closing
	 * calls.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int output = e_2.o0(parcel, 20293);
		e_2.e0(parcel, 1, version);
		e_2.g0(parcel, 2, result, flags);
		e_2.g0(parcel, 3, extra, flags);
		e_2.B0(parcel, output);
	}

}
