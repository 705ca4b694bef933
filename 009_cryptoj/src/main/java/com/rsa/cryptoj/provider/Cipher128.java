/*
 * Key generator built on the Java RC5 engine from the Mode registry, passing 128 to the base along
 * with the FIPS context.
 */
package com.rsa.cryptoj.provider;

public class Cipher128 extends KeyGeneratorBase {
    public Cipher128() {
        this(DefaultRandom.getDefault());
    }

    public Cipher128(FipsContext context) {
        super(Mode.getInstance(CipherAlgorithm.RC5, ImplementationType.JAVA).create(context), 128, context);
    }
}
