/*
 * Holds an X.509 certification path as an unmodifiable list, target first, built either from a
 * caller's list or by reading a PkiPath encoding. PkiPath lists the target last, so reading
 * reverses the order, and CertParser parses the certificates one at a time. The bytes are not
 * encoded here: each request builds the JDK's own path over the same list and asks it for them.
 */
package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An X.509 certification path over a list of certificates, target first. It reads PkiPath; its
 * encodings ("PkiPath", "PKCS7") are the JDK's.
 */
final class CertListHolder extends CertPath {

    private static final long serialVersionUID = 1L;

    private final List certificates;

    CertListHolder(List certificates) throws CertificateException {
        super("X.509");
        for (Object certificate : certificates) {
            if (!(certificate instanceof X509Certificate)) {
                throw new CertificateException("Not an X.509 certificate: " + certificate);
            }
        }
        // The copy is made only after every element passes the type check, so later changes to the
        // caller's list do not reach the path, and the path itself cannot be changed.
        this.certificates = Collections.unmodifiableList(new ArrayList(certificates));
    }

    /** A path read from its PkiPath encoding (SEQUENCE OF Certificate, the target last). */
    CertListHolder(ProviderContext context, List<AlgorithmEntry> entries, InputStream in)
            throws IOException, CertificateException {
        this(readPkiPath(context, entries, in));
    }

    private static List readPkiPath(ProviderContext context, List<AlgorithmEntry> entries, InputStream in)
            throws IOException, CertificateException {
        Asn1Node path = AsnBuilder.parse("PkiPath", in);
        List certificates = new ArrayList();
        // Walks from the last element down, so the target, last in PkiPath, comes first here; an
        // empty sequence gives an empty path.
        for (int i = path.size() - 1; i >= 0; i--) {
            certificates.add(CertParser.parse(context, entries, ((AnyValue) path.elementAt(i)).asByteBuffer()));
        }
        return certificates;
    }

    public List<? extends Certificate> getCertificates() {
        return certificates;
    }

    public Iterator<String> getEncodings() {
        return List.of("PkiPath", "PKCS7").iterator();
    }

    public byte[] getEncoded() throws CertificateEncodingException {
        return getEncoded("PkiPath");
    }

    public byte[] getEncoded(String encoding) throws CertificateEncodingException {
        try {
            return CertificateFactory.getInstance("X.509", "SUN").generateCertPath(certificates).getEncoded(encoding);
        } catch (CertificateEncodingException e) {
            // An unsupported encoding name already comes back from the JDK as this type and passes
            // through unchanged; other failures, such as a missing SUN provider, are wrapped in
            // it.
            throw e;
        } catch (java.security.GeneralSecurityException e) {
            throw new CertificateEncodingException(e.getMessage());
        }
    }
}
