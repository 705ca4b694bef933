package com.rsa.jsafe.cert;

import java.security.GeneralSecurityException;

/** A certificate that a creation profile, such as StrictCertProfile, refuses. */
public class CertCreationException extends GeneralSecurityException {

    public CertCreationException(String message) {
        super(message);
    }
}
