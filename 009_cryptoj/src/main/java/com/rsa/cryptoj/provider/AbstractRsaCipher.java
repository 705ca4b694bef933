package com.rsa.cryptoj.provider;

/**
 * RSA with PKCS #1 v1.5 (block type 02) padding, "RSA/ECB/PKCS1Padding" (its wrapper DefaultRsaCipher
 * names it, and of RsaCipher's paddings it is the one no subclass fixes).
 */
public class AbstractRsaCipher extends RsaCipher {

    public AbstractRsaCipher(FipsContext context) {
        super(RsaAlgorithm.RSA, PadScheme.PKCS1_BLOCK02, context);
    }
}
