package com.rsa.cryptoj.provider;

public class PbeSha256Generator extends AbstractPbeSha256Generator {
    /**
     * Class constructor
     */
    public PbeSha256Generator() {
        // Binds the inherited behaviour to the shared CipherConstants instance.
        super(CipherConstants.INSTANCE);
    }

}
