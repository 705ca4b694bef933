package com.rsa.jcp;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.Set;

/**
 * PKIX validation parameters whose revocation check reads an OCSP response the caller already holds:
 * the response (DER OCSPResponse), the
 * responder's certificate it trusts, and the nonce its request carried (the extension's value
 * octets; null when it sent none).
 */
public class OCSPWithResponseParameters extends PKIXParameters {

    private final byte[] responseBytes;
    private final X509Certificate trustedResponderCert;
    private final byte[] expectedNonce;

    public OCSPWithResponseParameters(Set trustAnchors, byte[] responseBytes, X509Certificate trustedResponderCert,
            byte[] expectedNonce) throws InvalidAlgorithmParameterException {
        super(trustAnchors);
        this.responseBytes = responseBytes.clone();
        this.trustedResponderCert = trustedResponderCert;
        this.expectedNonce = expectedNonce == null ? null : expectedNonce.clone();
    }

    public byte[] getResponseBytes() {
        return responseBytes.clone();
    }

    public X509Certificate getTrustedResponderCert() {
        return trustedResponderCert;
    }

    public byte[] getExpectedNonce() {
        return expectedNonce == null ? null : expectedNonce.clone();
    }
}
