package com.rsa.cryptoj.provider;

/**
 * TlsKeyMaterialGenerator bound to the default context; it adds no methods.
 */
public class TlsKeyMaterialDefault
extends TlsKeyMaterialGenerator {

    /**
     * Public Constructor.
     */
    public TlsKeyMaterialDefault(){
        super(DefaultRandom.getDefault());
    }
}
