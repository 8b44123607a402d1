package app.net.tls;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier{
	/**
	 * Shared instance; the class declares no state, so one object serves all callers.
	 */
	public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

	/**
	 * Checks the host name against the session's certificate with the platform's default verifier.
	 */
	@Override
	public boolean verify(X509Certificate[] certificates, String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
