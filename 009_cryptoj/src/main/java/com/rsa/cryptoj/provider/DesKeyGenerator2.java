package com.rsa.cryptoj.provider;

/**
 * DES secret key generator.
 */
public class DesKeyGenerator2 extends KeyGeneratorBase {

    public DesKeyGenerator2() {

        this(DefaultRandom.getInstance());
    }

    public DesKeyGenerator2(FipsContext drbg) {
        // The 56 passed here matches the effective DES key length in bits.
        super(CipherFactory2.getInstance(
        CipherAlgorithm.DES, ImplementationType.DEFAULT).create(drbg), 56, drbg);
    }
}
