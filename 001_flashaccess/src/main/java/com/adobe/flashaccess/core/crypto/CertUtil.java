package com.adobe.flashaccess.core.crypto;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;

/**
 * Class with certificate utilities
 *
 */
public class CertUtil {
    /**
     * Loads a certificate from a stream
     *
     * @param in
     *            the stream
     * @return X509 certificate if valid
     * @throws CertificateException
     *             if unable to load the certificate
     */
    public static X509Certificate loadCert(InputStream in)
        throws CertificateException {
        // The provider comes from ProviderInit, so the first call here also runs its one-time
        // setup. A failure there surfaces as a RuntimeException, not a CertificateException.
        CertificateFactory factory;
        factory = CertificateFactory.getInstance("X.509",
                ProviderInit.getProvider());
        // Only the first certificate in the stream is read. Input may be DER or Base64 text
        // between BEGIN/END CERTIFICATE markers.
        X509Certificate cert = (X509Certificate) factory
                .generateCertificate(in);
        
        if (null == cert) {
            throw new CertificateException(
                        "Unable to parse certificate");
        }
      
        return cert;
    }

    /**
     * Loads a certificate chain from a stream
     *
     * @param in
     *            the stream containing the certs
     * @return an array of certs
     * @throws CertificateException
     *             if unable to load the certificates
     */
    public static X509Certificate[] loadCerts(InputStream in)
        throws CertificateException {
        // Returns null only when the factory yields no collection at all.
        CertificateFactory factory;

        factory = CertificateFactory.getInstance("X.509",
                ProviderInit.getProvider());

        Collection<? extends Certificate> certs = 
            factory.generateCertificates(in);

        if (null == certs) {
            return null;
        }

        // The array keeps the factory's iteration order, which is the order in the stream. No
        // chain ordering is applied here.
        X509Certificate[] certArr = new X509Certificate[certs.size()];

        Iterator<? extends Certificate> it = certs.iterator();
        for (int i = 0; i < certs.size(); i++) {
            certArr[i] = (X509Certificate) it.next();
        }

        return certArr;
    }
}
