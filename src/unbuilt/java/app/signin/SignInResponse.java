/*
 * Parcelable sign-in response that carries a code, a status code and an optional Intent.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import com.google.android.gms.common.api.Status;

import app.result.StatusResult;

import app.shared.ChartSection;

import app.safeparcel.ParcelableBase;

public final class SignInResponse extends ParcelableBase implements StatusResult {

	public static final Parcelable.Creator<SignInResponse> CREATOR = new ChartSection(13);
	public final int code;
	public final int statusCode;
	public final Intent data;

	public SignInResponse(int code, int statusCode, Intent intent) {
		this.code = code;
		this.statusCode = statusCode;
		this.data = intent;
	}

	/**
	 * Only a statusCode of zero returns Status.f. For example, a statusCode of 5 returns Status.j,
	 * whatever the value of code is.
	 */
	@Override
	public final Status getStatus() {
		if (statusCode == 0) return Status.f;

		return Status.j;
	}

	/**
	 * Writes code, statusCode and the Intent as fields 1 to 3, and passes the caller's flags along
	 * with the Intent.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int output = e_2.o0(parcel, 20293);
		e_2.e0(parcel, 1, code);
		e_2.e0(parcel, 2, statusCode);
		e_2.g0(parcel, 3, data, flags);
		e_2.B0(parcel, output);
	}

}
