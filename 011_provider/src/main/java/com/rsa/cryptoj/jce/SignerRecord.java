/*
 * Holds the fields of one parsed signer, set once in the constructor and read through getters: the
 * identifier used to pick the certificate, the digest and signature algorithms, the signed
 * attributes both as objects and as the DER bytes the signature covers, the messageDigest value,
 * the signature and any PSS parameters.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.Attribute;
import com.rsa.jsafe.cms.SignerInfo;

import java.security.spec.PSSParameterSpec;

/** A signer of a SignedData as SignedDataVerifier reads it. */
final class SignerRecord implements SignerInfo {

    private final int version;
    private final SignerIdentifier sid;
    private final AlgorithmIdentifier digestAlgorithm;
    private final Attribute[] signedAttributes;
    private final byte[] encodedSignedAttrs;
    private final byte[] signature;
    private final AlgorithmIdentifier signatureAlgorithm;
    private final PSSParameterSpec pssParameters;
    private final Attribute[] unsignedAttributes;
    private final byte[] messageDigest;

    /**
     * Arrays are stored as passed, not copied; getSignedAttributes and getSignatureValue return
     * clones, while getEncodedSignedAttrs and getMessageDigestValue return the stored arrays
     * themselves.
     */
    SignerRecord(int version, SignerIdentifier sid, AlgorithmIdentifier digestAlgorithm, Attribute[] signedAttributes,
            byte[] encodedSignedAttrs, byte[] signature, AlgorithmIdentifier signatureAlgorithm,
            PSSParameterSpec pssParameters, Attribute[] unsignedAttributes, byte[] messageDigest) {
        this.version = version;
        this.sid = sid;
        this.digestAlgorithm = digestAlgorithm;
        this.signedAttributes = signedAttributes;
        this.encodedSignedAttrs = encodedSignedAttrs;
        this.signature = signature;
        this.signatureAlgorithm = signatureAlgorithm;
        this.pssParameters = pssParameters;
        this.unsignedAttributes = unsignedAttributes;
        this.messageDigest = messageDigest;
    }

    SignerIdentifier getSid() {
        return sid;
    }

    String getDigestAlgorithmName() {
        return digestAlgorithm.getAlgorithmName();
    }

    String getSignatureAlgorithmName() {
        return signatureAlgorithm.getAlgorithmName();
    }

    /** The algorithm of the key that verifies the signature ("RSA", "ECDSA"). */
    String getKeyAlgorithmName() {
        // Asks the registry for the key algorithm of the signature OID; when it has none, the
        // signature algorithm's own name is returned instead.
        String key = HashAlgorithmRegistry.keyAlgorithm(signatureAlgorithm.getOid());
        return key != null ? key : signatureAlgorithm.getAlgorithmName();
    }

    Attribute[] getSignedAttributes() {
        // Only the array is cloned, the Attribute objects are shared; a null signedAttributes
        // given to the constructor makes this throw NullPointerException.
        return signedAttributes.clone();
    }

    /** The signed attributes as the signature covers them (DER, SET tag). */
    byte[] getEncodedSignedAttrs() {
        return encodedSignedAttrs;
    }

    byte[] getMessageDigestValue() {
        return messageDigest;
    }

    byte[] getSignatureValue() {
        return signature.clone();
    }

    PSSParameterSpec getPssParameters() {
        return pssParameters;
    }
}
