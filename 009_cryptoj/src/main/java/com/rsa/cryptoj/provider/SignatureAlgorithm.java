/*
 * Signature algorithm descriptor with four shared instances; each subclass supplies factories for
 * a signer, a verifier and a key generator, all returned as Signer.
 */
package com.rsa.cryptoj.provider;

public abstract class SignatureAlgorithm extends AlgorithmBase {
    public static final SignatureAlgorithm DSA = new DsaSignatureAlgorithm("DSA",
                                                                 AlgorithmId.DSA);
    public static final SignatureAlgorithm RSA = new RsaSignatureAlgorithm("RSA",
                                                                 AlgorithmId.RSA);
    /**
     * Shares AlgorithmId.RSA with RSA, so the id alone cannot tell these two apart; the name and
     * subclass differ.
     */
    public static final SignatureAlgorithm X931_RSA = new X931RsaSignatureAlgorithm(
                                                                 "X931RSA", AlgorithmId.RSA);
    public static final SignatureAlgorithm ECDSA = new ECCurveSecpD("ECDSA",
                                                                 AlgorithmId.ECDSA);

    SignatureAlgorithm(String name, AlgorithmId id) {
        super(name, id);
    }

    abstract Signer createSigner();

    abstract Signer createVerifier();

    abstract Signer createKeyGenerator();
}
