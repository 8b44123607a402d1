package app.net.tls;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier{
	/**
	 * Shared instance; the class declares no state, so one object serves all callers.
	 */
	public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
}
