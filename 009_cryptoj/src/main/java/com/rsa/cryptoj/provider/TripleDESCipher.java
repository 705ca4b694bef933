/*
 * Passes KeyGeneratorBase a Java DESX cipher, 192 and a context, defaulting to
 * DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class TripleDESCipher extends KeyGeneratorBase {
    public TripleDESCipher() {
        this(DefaultRandom.getDefault());
    }

    public TripleDESCipher(FipsContext context) {
        super(Mode.getInstance(CipherAlgorithm.DESX, ImplementationType.JAVA).create(context), 192, context);
    }
}
