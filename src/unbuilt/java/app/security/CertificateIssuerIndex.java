/*
 * Indexes CA certificates by subject name and finds, for a given certificate, the CA whose public
 * key verifies its signature. The constructor groups certificates that share a subject into
 * insertion-ordered sets. findIssuer looks up the set for the certificate's issuer name and tries
 * each key in turn.
 */
package app.security;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import app.measurement.Intrinsics;

public final class CertificateIssuerIndex implements IssuerCertificateLookup {
    public final LinkedHashMap certificatesByIssuer;

    /**
     * Several distinct certificates with the same subject, such as an old and a renewed CA, are
     * all kept in one set, while equal duplicates collapse into a single entry.
     */
    public CertificateIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();

        int length = caCerts.length;
        for (int i = 0; i < length; i++) {
            X509Certificate caCert = caCerts[i];
            X500Principal principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(principal, "caCert.subjectX500Principal");
            LinkedHashSet certSet = (LinkedHashSet) ((Map) map).get(principal);
            if (certSet == null) {
                certSet = new LinkedHashSet();
                ((Map) map).put(principal, certSet);
            }

            ((Collection) certSet).add(caCert);
        }

        this.certificatesByIssuer = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal principal = cert.getIssuerX500Principal();
        // Returns null when no CA has that subject or when no candidate's key verifies the
        // signature; any exception thrown by verify just moves on to the next candidate in
        // insertion order.
        Set set = (Set) this.certificatesByIssuer.get(principal);
        Object issuer = null;
        if (set == null) {
            return null;
        }
        for (Object element : set) {
            X509Certificate certificate = (X509Certificate) element;

            boolean verified;
            try {
                cert.verify(certificate.getPublicKey());
                verified = true;
            } catch (Exception exception) {
                verified = false;
            }

            if (verified) {
                issuer = element;
                break;
            }
        }

        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and the hash follow the map contents, so two indexes built from the same
        // certificates in any order compare equal.
        return other == this || other instanceof CertificateIssuerIndex && Intrinsics.areEqual(((CertificateIssuerIndex) other).certificatesByIssuer, this.certificatesByIssuer);
    }

    @Override
    public final int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
