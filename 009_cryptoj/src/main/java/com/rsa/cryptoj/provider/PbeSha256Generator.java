package com.rsa.cryptoj.provider;

public class PbeSha256Generator extends PBKDF2KeyFactory {
    /**
     * Class constructor
     */
    public PbeSha256Generator() {
        // Binds the inherited behaviour to the default context.
        super(DefaultRandom.getDefault());
    }

}
