package com.rsa.cryptoj.provider;

/**
 * The JCA MessageDigest SPI of SHA-224 (like the other digest SPIs, DefaultKeyGenerator9 for
 * SHA-256 and VerifierBase for SHA-512).
 */
public class Sha224DigestSpi extends KeyAgreementBase2 {

    public Sha224DigestSpi(FipsContext context) {
        super(CurveId.SHA224, context);
    }
}
