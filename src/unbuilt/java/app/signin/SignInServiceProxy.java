/*
 * Builds a proxy over the given IBinder by handing it, a sign-in service descriptor and 3 to its
 * superclass.
 */
package app.signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.n9_2;

public final class SignInServiceProxy extends n9_2 {

	public SignInServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.signin.internal.ISignInService", 3);
	}
}
