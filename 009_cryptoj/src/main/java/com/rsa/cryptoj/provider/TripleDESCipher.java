package com.rsa.cryptoj.provider;

public class TripleDESCipher extends KeyGeneratorBase {
    /**
     * The no-argument form uses the shared DefaultRandom instance as its context.
     */
    public TripleDESCipher() {
        this(DefaultRandom.getInstance());
    }

    public TripleDESCipher(FipsContext context) {
        super(CipherFactory2.getInstance(CipherAlgorithm.DESX, ImplementationType.DEFAULT).create(context), 192, context);
    }
}
