package com.rsa.jsafe.cert;

import java.security.GeneralSecurityException;

/** A certificate that a creation profile refuses (the tree lacks this class; written from its caller, StrictCertProfile). */
public class CertCreationException extends GeneralSecurityException {

    public CertCreationException(String message) {
        super(message);
    }
}
