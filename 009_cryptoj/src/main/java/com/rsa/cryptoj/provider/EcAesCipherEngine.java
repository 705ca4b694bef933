package com.rsa.cryptoj.provider;

/**
 * ECAESCipher bound to the default context (DefaultRandom.getDefault()); it adds no methods.
 */
public class EcAesCipherEngine
    extends ECAESCipher {
    
    /**
     * Public constructor.
     */
    public EcAesCipherEngine() {
        super(DefaultRandom.getDefault());
    }
}
