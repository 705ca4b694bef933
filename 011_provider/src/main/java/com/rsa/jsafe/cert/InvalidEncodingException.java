package com.rsa.jsafe.cert;

import java.security.cert.CertificateEncodingException;

/** An object that cannot be encoded as asked (thrown by 011's CertificateKeyEntry). */
public class InvalidEncodingException extends CertificateEncodingException {

    public InvalidEncodingException(String message) {
        super(message);
    }
}
