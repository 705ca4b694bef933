/*
 * Exposes SecretKeyGeneratorDefault unchanged, built with the DefaultRandom.getDefault() context.
 */
package com.rsa.cryptoj.provider;

public class EcKeyFactory extends SecretKeyGeneratorDefault {

    public EcKeyFactory() {
        super(DefaultRandom.getDefault());
    }
}
