package com.rsa.cryptoj.provider;

public class PbeSha256KeyGenerator extends ECAESCipher {
    /**
     * Class constructor
     */
    public PbeSha256KeyGenerator() {
        // Binds the inherited behaviour to the default context (DefaultRandom.getDefault()).
        super(DefaultRandom.getDefault());
    }

}
