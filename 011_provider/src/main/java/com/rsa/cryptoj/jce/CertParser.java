/*
 * Parses DER certificates and CRLs with a new SUN X.509 factory on each call. It reads the
 * buffer's remaining bytes without moving the buffer's position, then wraps the JDK object in
 * ParsedCertificate or ParsedCrl. Parse errors pass through unchanged, while provider lookup
 * failures become the matching certificate or CRL exception with the cause kept.
 */
package com.rsa.cryptoj.jce;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Reads one DER certificate or CRL. The parsing is the JDK's X.509 certificate factory ("SUN"); the
 * result is 011's ParsedCertificate or ParsedCrl over it.
 */
final class CertParser {

    private CertParser() {
    }

    private static CertificateFactory jdk() throws GeneralSecurityException {
        return CertificateFactory.getInstance("X.509", "SUN");
    }

    static ParsedCertificate parse(ProviderContext context, List<AlgorithmEntry> entries, ByteBuffer der)
            throws CertificateException {
        try {
            // The cast holds because an X.509 certificate factory returns X509Certificate objects.
            return new ParsedCertificate((X509Certificate) jdk().generateCertificate(
                    new ByteArrayInputStream(BufferUtil.toBytes(der))));
        } catch (CertificateException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e.getMessage(), e);
        }
    }

    static ParsedCrl parseCrl(ProviderContext context, List<AlgorithmEntry> entries, ByteBuffer der)
            throws CRLException {
        try {
            // Follows the same path as parse, for a single CRL.
            return new ParsedCrl((X509CRL) jdk().generateCRL(new ByteArrayInputStream(BufferUtil.toBytes(der))));
        } catch (CRLException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new CRLException(e.getMessage(), e);
        }
    }
}
