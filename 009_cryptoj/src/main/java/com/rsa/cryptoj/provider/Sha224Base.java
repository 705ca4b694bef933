package com.rsa.cryptoj.provider;

/**
 * The JCA MessageDigest SPI of SHA-224 (the tree lacks this base of its wrappers Sha224Default, RC4Engine, EcKeyFactory2 and ECKeyPairGenerator2;
 * written like the other digest SPIs, DefaultKeyGenerator9 for SHA-256 and VerifierBase for
 * SHA-512).
 */
public class Sha224Base extends KeyAgreementBase2 {

    public Sha224Base(FipsContext context) {
        super(CurveId.SHA224, context);
    }
}
