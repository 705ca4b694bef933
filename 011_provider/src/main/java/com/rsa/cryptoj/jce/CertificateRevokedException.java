/*
 * A CertPathValidatorException whose reason is always REVOKED, with no cause, no certificate path
 * and index -1.
 */
package com.rsa.cryptoj.jce;

import java.security.cert.CertPathValidatorException;

/** A path holds a revoked certificate. */
public class CertificateRevokedException extends CertPathValidatorException {

    private static final long serialVersionUID = 1L;

    public CertificateRevokedException(String message) {
        super(message, null, null, -1, BasicReason.REVOKED);
    }
}
