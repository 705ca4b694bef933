package com.rsa.jsafe.cert;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * What a certificate to be created is asked to hold: subject, serial number, validity and
 * extensions (null when none).
 */
public final class CertCreationParameterSpec implements AlgorithmParameterSpec {

    private final X500Principal subject;
    private final BigInteger serialNumber;
    private final Date notBefore;
    private final Date notAfter;
    private final X509ExtensionSpec extensions;

    public CertCreationParameterSpec(X500Principal subject, BigInteger serialNumber, Date notBefore, Date notAfter,
            X509ExtensionSpec extensions) {
        this.subject = subject;
        this.serialNumber = serialNumber;
        this.notBefore = notBefore;
        this.notAfter = notAfter;
        this.extensions = extensions;
    }

    public X500Principal getSubject() {
        return subject;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public Date getNotBefore() {
        return notBefore;
    }

    public Date getNotAfter() {
        return notAfter;
    }

    public X509ExtensionSpec getExtensions() {
        return extensions;
    }
}
