/*
 * Finds a certificate's issuer among a fixed set of trusted certificates. The constructor indexes
 * them by subject name. findIssuer looks up the certificate's issuer name and returns the first
 * candidate whose public key verifies the certificate's signature. Equality and hashing delegate
 * to the index.
 */
package net.quavalix;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedIssuerMap implements IssuerFinder {
  public final LinkedHashMap certsBySubject = new LinkedHashMap();

  /**
   * Equal certificates collapse into one set entry. Distinct certificates sharing a subject are
   * kept in insertion order.
   */
  public TrustedIssuerMap(X509Certificate... trustedCerts) {
    for (X509Certificate cert : trustedCerts) {
      X500Principal subject = cert.getSubjectX500Principal();
      Set certs = (Set) this.certsBySubject.get(subject);
      if (certs == null) {
        certs = new LinkedHashSet(1);
        this.certsBySubject.put(subject, certs);
      }

      certs.add(cert);
    }
  }

  @Override
  public final X509Certificate findIssuer(X509Certificate cert) {
    X500Principal issuer = cert.getIssuerX500Principal();
    Set certs = (Set) this.certsBySubject.get(issuer);
    // No trusted certificate carries that subject name.
    if (certs == null) {
      return null;
    }

    // The issuer is the trusted certificate whose key verifies the signature
    for (X509Certificate cacert : (Set<X509Certificate>) certs) {
      PublicKey key = cacert.getPublicKey();
      try {
        // verify throws on a mismatched key or bad signature. The exception is swallowed and the
        // next candidate is tried.
        cert.verify(key);
        return cacert;
      } catch (Exception e) {
      }
    }

    // Every candidate with a matching name failed verification.
    return null;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else {
      if (other instanceof TrustedIssuerMap) {
        // Map equality ignores insertion order, so two instances built from the same certificates
        // in any order are equal.
        if (((TrustedIssuerMap) other).certsBySubject.equals(this.certsBySubject)) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.certsBySubject.hashCode();
  }
}
