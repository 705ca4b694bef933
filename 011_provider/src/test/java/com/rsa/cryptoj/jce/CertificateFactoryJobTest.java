/*
 * Builds a three-certificate chain with CertPathJobTest's helpers and feeds the provider's X.509
 * factory several inputs: the leaf alone as DER and as PEM, and the whole chain as concatenated
 * PEM, raw PKCS #7 and PEM-wrapped PKCS #7. Each parse is checked against the JDK's own parse of
 * the same bytes, so the JDK's factory is the reference throughout. The chain is then read as a
 * CertPath and re-read as PkiPath, and a truncated encoding must be refused.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

/** CertificateFactory X.509 of JsafeJCE reads certificates and chains (PEM, DER, PKCS #7, PkiPath) as the JDK does. */
class CertificateFactoryJobTest {

    /**
     * MIME Base64 breaks the body into 64-character lines joined by newlines, and the armored text
     * is returned as ASCII bytes.
     */
    private static byte[] pem(String label, byte[] der) {
        return ("-----BEGIN " + label + "-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(der)
                + "\n-----END " + label + "-----\n").getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * The parsed object must also be the provider's ParsedCertificate, so a result that only
     * wrapped the JDK's class would fail.
     */
    private static void assertSameCertificate(X509Certificate expected, Certificate actual) throws Exception {
        X509Certificate c = (X509Certificate) actual;
        assertTrue(c instanceof ParsedCertificate);
        assertEquals(expected.getSubjectX500Principal(), c.getSubjectX500Principal());
        assertEquals(expected.getIssuerX500Principal(), c.getIssuerX500Principal());
        assertEquals(expected.getSerialNumber(), c.getSerialNumber());
        assertEquals(expected.getNotAfter(), c.getNotAfter());
        assertEquals(expected.getPublicKey(), c.getPublicKey());
        assertEquals(expected.getBasicConstraints(), c.getBasicConstraints());
        assertArrayEquals(expected.getEncoded(), c.getEncoded());
    }

    @Test
    void readsCertificatesAndChainsInEveryEncoding() throws Exception {
        KeyPair root = CertPathJobTest.keys(), inter = CertPathJobTest.keys(), leaf = CertPathJobTest.keys();
        // One day ahead (86,400,000 ms), so every certificate stays valid while the test runs.
        long later = System.currentTimeMillis() + 86_400_000L;
        // Leaf first, each certificate signed by the next one's key, and the last self-signed; the
        // boolean marks the two CA certificates.
        List<X509Certificate> chain = List.of(
                CertPathJobTest.cert("CN=Leaf", "CN=Inter", leaf, inter.getPrivate(), false, later),
                CertPathJobTest.cert("CN=Inter", "CN=Root", inter, root.getPrivate(), true, later),
                CertPathJobTest.cert("CN=Root", "CN=Root", root, root.getPrivate(), true, later));
        CertificateFactory ours = CertificateFactory.getInstance("X.509", JsafeJceTests.PROVIDER);
        byte[] der = chain.get(0).getEncoded();

        assertSameCertificate(chain.get(0), ours.generateCertificate(new ByteArrayInputStream(der)));
        assertSameCertificate(chain.get(0), ours.generateCertificate(new ByteArrayInputStream(pem("CERTIFICATE", der))));

        byte[] pemChain = new byte[0];
        for (X509Certificate c : chain) {
            byte[] one = pem("CERTIFICATE", c.getEncoded());
            byte[] joined = java.util.Arrays.copyOf(pemChain, pemChain.length + one.length);
            System.arraycopy(one, 0, joined, pemChain.length, one.length);
            pemChain = joined;
        }
        // The PKCS #7 bytes come from the JDK's factory, so the provider reads an encoding it did
        // not write.
        byte[] pkcs7 = CertificateFactory.getInstance("X.509").generateCertPath(chain).getEncoded("PKCS7");
        CertificateFactory jdk = CertificateFactory.getInstance("X.509");
        for (byte[] input : new byte[][] {pemChain, pkcs7, pem("PKCS7", pkcs7)}) {
            // Copied into lists so the i-th entries can be compared, which also requires the same
            // order as the JDK's parse.
            List<Certificate> read = new ArrayList<>(ours.generateCertificates(new ByteArrayInputStream(input)));
            List<Certificate> expected = new ArrayList<>(jdk.generateCertificates(new ByteArrayInputStream(input)));
            assertEquals(3, read.size());
            for (int i = 0; i < 3; i++) {
                assertSameCertificate((X509Certificate) expected.get(i), read.get(i));
            }
        }
        CertPath path = ours.generateCertPath(new ByteArrayInputStream(pkcs7), "PKCS7");
        // The one-argument generateCertPath uses the factory's default encoding, so reading back
        // PkiPath output this way needs that default to be PkiPath.
        CertPath back = ours.generateCertPath(new ByteArrayInputStream(path.getEncoded("PkiPath")));
        assertEquals(path.getCertificates(), back.getCertificates());
        assertEquals(chain, ours.generateCertPath(new ByteArrayInputStream(pemChain), "PEM").getCertificates());

        // Half of the DER bytes, a cut-off structure that must raise CertificateException.
        byte[] broken = java.util.Arrays.copyOf(der, der.length / 2);
        assertThrows(CertificateException.class, () -> ours.generateCertificate(new ByteArrayInputStream(broken)));
    }
}
