package com.rsa.cryptoj.provider;

/**
 * ECAESCipher bound to AlgorithmType.DEFAULT; it adds no methods.
 */
public class EcAesCipherEngine
    extends ECAESCipher {
    
    /**
     * Public constructor.
     */
    public EcAesCipherEngine() {
        super(AlgorithmType.DEFAULT);
    }
}
