package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class BaseMacEngine extends AbstractRsaPssParameters {

    /**
     * Creates an instance using the mode and role currently set in CryptoJ.
     */
    public BaseMacEngine() {
        // Mode and role are read once at construction, so later CryptoJ changes do not affect this
        // instance.
        this(FipsContext.forCodes(CryptoJ
                .getMode(), CryptoJ.getRole()));
    }

    /**
     * Creates an instance with the PKCS 1 Block 01 padding and SHA-384.
     * 
     * @param context
     *            FipsContext instance.
     */
    public BaseMacEngine(FipsContext context) {
        // Fixes the digest to SHA-384 and the padding to PKCS 1 block 01.
        super(CurveId.SHA384, SignatureAlgorithm.RSA, PadScheme2.PKCS1_BLOCK01_PAD,
                context);
    }
}
