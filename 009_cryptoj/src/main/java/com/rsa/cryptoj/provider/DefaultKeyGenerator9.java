package com.rsa.cryptoj.provider;

/**
 * Key agreement using the SHA256 identifier, by default with the default random source.
 */

public class DefaultKeyGenerator9 extends KeyAgreementBase2 {

    public DefaultKeyGenerator9() {
        // The no-argument form takes the default context, DefaultRandom.getDefault().
        this(DefaultRandom.getDefault());
    }

    public DefaultKeyGenerator9(FipsContext drbg) {
        super(CurveId.SHA256, drbg);
    }
}
