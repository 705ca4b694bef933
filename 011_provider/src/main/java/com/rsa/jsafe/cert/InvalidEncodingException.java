package com.rsa.jsafe.cert;

import java.security.cert.CertificateEncodingException;

/** An object that cannot be encoded as asked (the tree lacks this class; written from its caller, 011's CertificateKeyEntry). */
public class InvalidEncodingException extends CertificateEncodingException {

    public InvalidEncodingException(String message) {
        super(message);
    }
}
