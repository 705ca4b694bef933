package com.rsa.cryptoj.provider;

public class PbeSha512Generator extends AbstractPbeSha512Generator {
    /**
     * Class constructor
     */
    public PbeSha512Generator() {
        // Binds the inherited behaviour to the shared CipherConstants instance.
        super(CipherConstants.INSTANCE);
    }

}
