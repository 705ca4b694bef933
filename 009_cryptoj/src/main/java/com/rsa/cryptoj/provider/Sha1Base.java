package com.rsa.cryptoj.provider;

/**
 * The JCA MessageDigest SPI of SHA-1, the base of its wrappers Sha1Impl and DefaultDigest (like the
 * other digest SPIs, DefaultKeyGenerator9 for SHA-256 and VerifierBase for SHA-512).
 */
public class Sha1Base extends KeyAgreementBase2 {

    public Sha1Base(FipsContext context) {
        super(CurveId.SHA1, context);
    }
}
