package com.rsa.cryptoj.provider;

public class PbeSha512Generator extends Pbkdf2Sha512KeyFactory {
    /**
     * Class constructor
     */
    public PbeSha512Generator() {
        // Binds the inherited behaviour to the default context.
        super(DefaultRandom.getDefault());
    }

}
