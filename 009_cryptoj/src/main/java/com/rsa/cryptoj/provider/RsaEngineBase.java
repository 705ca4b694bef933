package com.rsa.cryptoj.provider;

/**
 * The RSA PKCS #1 v1.5 Signature SPI over SHA-256, the base of its wrappers DefaultDigestEngine2,
 * DefaultEngineB and RsaAlgorithmEngine (like its siblings, QuaternaryCipherSpec for SHA-224).
 */
public class RsaEngineBase extends AbstractRsaPssParameters {

    public RsaEngineBase(FipsContext context) {
        super(CurveId.SHA256, SignatureAlgorithm.RSA, PadScheme2.PKCS1_BLOCK01_PAD, context);
    }
}
