/*
 * Parcelable result that carries an account name and a list of scopes, and reports a status that
 * depends only on whether the name is set.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import app.result.StatusResult;

import app.shared.ChartSection;

import app.safeparcel.ParcelableBase;

public final class SignInAccountList extends ParcelableBase implements StatusResult {

	public static final Parcelable.Creator<SignInAccountList> CREATOR = new ChartSection(14);
	public final List scopes;
	public final String accountName;

	/**
	 * The parameter order (name, scopes) differs from the field numbering, where scopes is field
	 * 1.
	 */
	public SignInAccountList(String accountName, ArrayList scopes) {
		this.scopes = scopes;
		this.accountName = accountName;
	}

	/**
	 * For example, a non-null "x" returns Status.f, and a null name returns Status.j.
	 */
	@Override
	public final Status getStatus() {
		if (this.accountName != null) return Status.f;

		return Status.j;
	}

	/**
	 * Writes the scopes list as field 1 and accountName as field 2.
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int output = e_2.o0(parcel, 20293);
		e_2.k0(parcel, 1, scopes);
		e_2.i0(parcel, 2, accountName);
		e_2.B0(parcel, output);
	}

}
