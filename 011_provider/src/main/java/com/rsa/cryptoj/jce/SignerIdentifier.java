/*
 * Identifies a signer's certificate in one of two forms, chosen by the constructor used: issuer
 * name plus serial number, or subject key identifier bytes; matches compares a certificate against
 * whichever form is set, and isKeyIdentifier reports which one it is.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.security.auth.x500.X500Principal;

/**
 * Names a signer's certificate: by issuer and
 * serial number, or by subject key identifier.
 */
final class SignerIdentifier {

    private final X500Principal issuer;
    private final BigInteger serialNumber;
    private final byte[] keyIdentifier;

    SignerIdentifier(byte[] keyIdentifier) {
        this.issuer = null;
        this.serialNumber = null;
        this.keyIdentifier = keyIdentifier.clone();
    }

    SignerIdentifier(X500Principal issuer, BigInteger serialNumber) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.keyIdentifier = null;
    }

    boolean isKeyIdentifier() {
        return keyIdentifier != null;
    }

    /** Whether the certificate is the one named. */
    boolean matches(X509Certificate certificate) {
        // Issuer-and-serial form: both the issuer principal and the serial number must equal the
        // certificate's.
        if (keyIdentifier == null) {
            return issuer.equals(certificate.getIssuerX500Principal())
                    && serialNumber.equals(certificate.getSerialNumber());
        }
        byte[] extension = certificate.getExtensionValue("2.5.29.14");
        if (extension == null) {
            return false;
        }
        Asn1Node outer = AsnBuilder.decodeBytes(OctetStringType.INSTANCE, extension);
        Asn1Node inner = AsnBuilder.decodeBytes(OctetStringType.INSTANCE, ((OctetStringValue) outer).getOctets());
        return Arrays.equals(keyIdentifier, ((OctetStringValue) inner).getOctets());
    }
}
