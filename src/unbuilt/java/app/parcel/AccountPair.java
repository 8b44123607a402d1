/*
 * Parcelable holder for a token string and a secret string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import ads.client.ParcelableCreator;

import app.safeparcel.ParcelableBase;

public final class AccountPair extends ParcelableBase {

	public static final Parcelable.Creator<AccountPair> CREATOR = new ParcelableCreator(15);
	public final String token;
	public final String secret;

	public AccountPair(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	/**
	 * Writes token as field 1 and secret as field 2. The value returned by the opening call must
	 * be handed to the closing call, so the two field writes stay between them.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int output = e_2.o0(parcel, 20293);
		e_2.i0(parcel, 1, token);
		e_2.i0(parcel, 2, secret);
		e_2.B0(parcel, output);
	}

}
