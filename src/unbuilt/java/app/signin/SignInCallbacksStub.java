/*
 * Dispatches incoming binder calls on the descriptor named in the constructor. Codes 3, 4, 6, 7, 8
 * and 9 read their parcelable arguments from data and then report success with an empty reply.
 * Only code 8 acts on what it reads, by posting a j_2 task that carries the SaveResponse to the
 * handler of this object. Any other code returns false, leaving the reply untouched.
 */
package app.signin;

import android.os.Parcel;

import androidx.appcompat.widget.j_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.binder.BinderStub;
import app.client.SignInCallbackHandler;
import app.connection.ConnectionStatus;
import app.parcelio.ParcelReader;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {

	public SignInCallbacksStub() {
		super("com.google.android.gms.signin.internal.ISignInCallbacks", 2);
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
		if (code != 3) {
			if (code == 4) {
				Status status = (Status) ParcelReader.read(data, Status.CREATOR);
			} else if (code != 6) {
				if (code != 7) {
					if (code == 8) {
						// Code 8 casts this to SignInCallbackHandler, so any subclass that
						// receives code 8 must be one.
						SaveResponse response = (SaveResponse) ParcelReader.read(data, SaveResponse.CREATOR);
						((SignInCallbackHandler) this).handler.post(new j_2((SignInCallbackHandler) this, 24, response));
					} else if (code != 9) {
						return false;
					} else {
						SignInAccountList list = (SignInAccountList) ParcelReader.read(data, SignInAccountList.CREATOR);
					}
				} else {
					// Reads consume the parcel in sequence, so two-argument codes must read in the
					// order the sender wrote them.
					Status status1 = (Status) ParcelReader.read(data, Status.CREATOR);
					GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.read(data, GoogleSignInAccount.CREATOR);
				}
			} else {
				Status status2 = (Status) ParcelReader.read(data, Status.CREATOR);
			}
		} else {
			// Code 3 reads a ConnectionStatus first and then a SignInResponse.
			ConnectionStatus status3 = (ConnectionStatus) ParcelReader.read(data, ConnectionStatus.CREATOR);
			SignInResponse response = (SignInResponse) ParcelReader.read(data, SignInResponse.CREATOR);
		}

		reply.writeNoException();
		return true;
	}
}
