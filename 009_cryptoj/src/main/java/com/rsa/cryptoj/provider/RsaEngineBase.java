package com.rsa.cryptoj.provider;

/**
 * The RSA PKCS #1 v1.5 Signature SPI over SHA-256 (the tree lacks this base of its wrappers DefaultDigestEngine2,
 * DefaultEngineB, RsaAlgorithmEngine): of the RSA services the library names (RsaSignatureSelfTest's list, the
 * ciphers), SHA256WithRSA is the one with no SPI here; written as its siblings, QuaternaryCipherSpec for SHA-224.
 */
public class RsaEngineBase extends AbstractRsaPssParameters {

    public RsaEngineBase(FipsContext context) {
        super(CurveId.SHA256, SignatureAlgorithm.RSA, PadScheme2.PKCS1_BLOCK01_PAD, context);
    }
}
