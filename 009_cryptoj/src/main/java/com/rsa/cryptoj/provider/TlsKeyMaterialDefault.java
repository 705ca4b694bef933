package com.rsa.cryptoj.provider;

/**
 * TlsKeyMaterialGenerator bound to HashAlgorithms.DEFAULT; it adds no methods.
 */
public class TlsKeyMaterialDefault
extends TlsKeyMaterialGenerator {

    /**
     * Public Constructor.
     */
    public TlsKeyMaterialDefault(){
        super(HashAlgorithms.DEFAULT);
    }
}
