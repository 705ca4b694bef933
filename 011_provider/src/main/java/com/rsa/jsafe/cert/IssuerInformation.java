package com.rsa.jsafe.cert;

import java.security.cert.X509Certificate;

/**
 * The issuer of a certificate to be created, for StrictCertProfile's checks: the issuer's
 * certificate, null for a self-signed certificate.
 */
public final class IssuerInformation {

    private final X509Certificate certificate;

    public IssuerInformation(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }
}
