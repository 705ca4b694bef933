package com.rsa.cryptoj.jce;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

/**
 * A certificate of a path with what identifies it to an OCSP responder: its issuer's name and key
 * and its serial number.
 */
final class CertificateWrapper {

    /** The parts of an OCSP CertID, before hashing with the response's digest. */
    static final class CertId {
        final byte[] issuerName;
        final PublicKey issuerKey;
        final BigInteger serialNumber;

        CertId(byte[] issuerName, PublicKey issuerKey, BigInteger serialNumber) {
            this.issuerName = issuerName;
            this.issuerKey = issuerKey;
            this.serialNumber = serialNumber;
        }
    }

    private final CertId certId;

    CertificateWrapper(X509Certificate cert, X500Principal issuerName, PublicKey issuerKey) {
        this.certId = new CertId(issuerName.getEncoded(), issuerKey, cert.getSerialNumber());
    }

    CertId getCertId() {
        return certId;
    }
}
