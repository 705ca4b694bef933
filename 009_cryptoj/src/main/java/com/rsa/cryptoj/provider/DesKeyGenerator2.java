/*
 * Generates DES secret keys by creating a Java DES cipher from the context and passing it to the
 * base generator with a 56-bit size.
 */
package com.rsa.cryptoj.provider;

/**
 * DES secret key generator.
 */
public class DesKeyGenerator2 extends KeyGeneratorBase {

    public DesKeyGenerator2() {

        this(DefaultRandom.getDefault());
    }

    public DesKeyGenerator2(FipsContext drbg) {
        super(Mode.getInstance(
        CipherAlgorithm.DES, ImplementationType.JAVA).create(drbg), 56, drbg);
    }
}
