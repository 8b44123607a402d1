/*
 * Passes a JWS header, a Google ID token payload, the signature bytes and the signed content bytes
 * unchanged to IdentityToken, adding no fields or behavior of its own.
 */
package auth.token;

import com.google.api.client.googleapis.auth.oauth2.GoogleIdToken;
import com.google.api.client.json.webtoken.JsonWebSignature;

import openid.IdentityToken;

public final class SignedIdToken extends IdentityToken {
    public SignedIdToken(JsonWebSignature.Header header, GoogleIdToken.Payload payload, byte[] signatureBytes, byte[] signedContentBytes) {
        super(header, payload, signatureBytes, signedContentBytes);
    }
}
