/*
 * Checks a TLS peer's hostname against the subject alternative names of its first certificate. A
 * host that looks like an IP literal is compared only with IP entries. Other hosts are lowercased
 * and compared with DNS entries, where a wildcard may stand for one leftmost label. The
 * certificate's subject common name is never consulted. The class keeps no state, so INSTANCE can
 * be shared.
 */
package net.quavalix;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.thread.HostnamePatterns;

public final class CertificateHostnameVerifier implements HostnameVerifier {
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

  // Type 7 is an IP address entry, type 2 a DNS name entry
  public static ArrayList getAllSubjectAltNames(X509Certificate certificate) {
    List ipAddrs = getSubjectAltNamesOfType(certificate, 7);
    List dnsNames = getSubjectAltNamesOfType(certificate, 2);
    ArrayList allNames = new ArrayList(ipAddrs.size() + dnsNames.size());
    allNames.addAll(ipAddrs);
    allNames.addAll(dnsNames);
    return allNames;
  }

  /**
   * Each entry is a list of an Integer type and a value. Short, mistyped or null entries are
   * skipped. A missing extension or a parse error yields an empty list, so verification fails
   * instead of throwing.
   */
  public static List getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    ArrayList altNames = new ArrayList();

    try {
      Collection subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }

      for (List entry : (Collection<List>) subjectAltNames) {
        if (entry != null && entry.size() >= 2) {
          Integer altNameType = (Integer) entry.get(0);
          if (altNameType == null || altNameType.intValue() != type) {
            continue;
          }

          String altName = (String) entry.get(1);
          if (altName != null) {
            altNames.add(altName);
          }
        }
      }

      return altNames;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  public static boolean verifyHostname(String hostname, X509Certificate certificate) {
    if (HostnamePatterns.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
      List ipAddrs = getSubjectAltNamesOfType(certificate, 7);
      int size = ipAddrs.size();
      for (int i = 0; i < size; i++) {
        // The comparison is textual, so the host must be spelled exactly as the certificate lists
        // it.
        if (hostname.equalsIgnoreCase((String) ipAddrs.get(i))) {
          return true;
        }
      }

      return false;
    }

    // Locale.US avoids locale-specific case rules when lowercasing.
    String hostName = hostname.toLowerCase(Locale.US);
    Iterator iterator = getSubjectAltNamesOfType(certificate, 2).iterator();
    while (iterator.hasNext()) {
      String pattern = (String) iterator.next();
      boolean matches = false;
      // An empty name, a name starting with a dot or a name ending in two dots fails on either
      // side.
      if (hostName != null && hostName.length() != 0 && !hostName.startsWith(".") && !hostName.endsWith("..")
          && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
        // Compare both names in absolute form, with a trailing dot
        String absoluteHostName;
        // Adding a trailing dot makes example.com and example.com. compare equal.
        if (!hostName.endsWith(".")) {
          absoluteHostName = hostName.concat(".");
        } else {
          absoluteHostName = hostName;
        }

        if (!pattern.endsWith(".")) {
          pattern = pattern.concat(".");
        }

        String lowerPattern = pattern.toLowerCase(Locale.US);
        if (!lowerPattern.contains("*")) {
          matches = absoluteHostName.equals(lowerPattern);
        } else if (lowerPattern.startsWith("*.") && lowerPattern.indexOf('*', 1) == -1
            && absoluteHostName.length() >= lowerPattern.length() && !"*.".equals(lowerPattern)) {
          // A wildcard only stands for a single leftmost label
          String suffix = lowerPattern.substring(1);
          // For the pattern *.example.com. the suffix is .example.com. A host shorter than the
          // pattern, such as example.com., was already rejected by the length check.
          if (absoluteHostName.endsWith(suffix)) {
            int unmatchedLength = absoluteHostName.length() - suffix.length();
            // a.example.com. leaves a, which has no dot, so it matches. a.b.example.com. leaves
            // a.b, which has a dot at index 1, so it fails.
            if (unmatchedLength <= 0 || absoluteHostName.lastIndexOf('.', unmatchedLength - 1) == -1) {
              matches = true;
            }
          }
        }
      }

      if (matches) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean verify(String hostname, SSLSession session) {
    try {
      // Only the leaf certificate is checked. An unverified peer raises an SSLException subclass,
      // which yields false.
      return verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
    } catch (SSLException e) {
      return false;
    }
  }
}
