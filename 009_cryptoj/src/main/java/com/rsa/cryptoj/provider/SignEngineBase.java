/*
 * Sets up a key generator on a Java HMAC mode built for the context; the no-argument form uses
 * DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class SignEngineBase extends KeyGeneratorBase {

    public SignEngineBase() {
        this(DefaultRandom.getDefault());
    }

    public SignEngineBase(FipsContext context) {
        super(Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA)
                .create(context), 224, context);
    }

}
