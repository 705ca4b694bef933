package com.adobe.flashaccess.sdk.cert;

import com.adobe.flashaccess.core.crypto.CertUtil;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

import org.bouncycastle.x509.extension.SubjectKeyIdentifierStructure;

/**
 * Utility class with cert methods
 *
 */
public class CertificateFactory {
    /**
     * Static helpers only; this is never instantiated. Its name matches
     * java.security.cert.CertificateFactory, so the two need care when both are imported.
     */
    private CertificateFactory() {
    }

    /**
     * Loads a certificate from a stream
     * 
     * @param in
     *            stream with a certificate
     * @return certificate
     * @throws CertificateException
     *             certificate exception
     */
    public static X509Certificate loadCert(InputStream in)
            throws CertificateException {
        // Delegates to CertUtil, so the same provider setup and first-certificate-only rule apply.
        return CertUtil.loadCert(in);
    }

    /**
     * Loads a certificate chain from a stream
     *
     * @param in
     *            stream
     * @return an array containing the certificates
     * @throws CertificateException
     *             certificate exception
     */
    public static X509Certificate[] loadCerts(InputStream in)
            throws CertificateException {
        // Order follows the stream; no chain building is done here.
        return CertUtil.loadCerts(in);
    }

    /**
     * Get public key identifier bytes
     * 
     * @param certificate
     *            the certificate
     * @return key identifier bytes
     * @throws CertificateParsingException
     *             failure to extract key id
     */
    public static byte[] getKeyId(X509Certificate certificate)
            throws CertificateParsingException {
        // The identifier is computed from the public key itself, not read from the certificate's
        // extension. A certificate without that extension still yields an id. AIRPublisherId
        // derives its id from the same computation.
        try {
            SubjectKeyIdentifierStructure pki = new SubjectKeyIdentifierStructure(
                    certificate.getPublicKey());

            return pki.getKeyIdentifier();
        } catch (InvalidKeyException e) {
            throw new CertificateParsingException(e);
        }
    }
}
