package com.rsa.cryptoj.provider;

/**
 * The JCA MessageDigest SPI of RIPEMD-160, the base of its wrapper DefaultSignatureEngine4 (like
 * the other digest SPIs, Sha1Base for SHA-1 and VerifierBase for SHA-512).
 */
public class RipemdBase extends KeyAgreementBase2 {

    public RipemdBase(FipsContext context) {
        super(CurveId.RIPEMD160, context);
    }
}
