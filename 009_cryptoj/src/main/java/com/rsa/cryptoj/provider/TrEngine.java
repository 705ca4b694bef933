/*
 * TrBase preset with CipherConstants.DEFAULT by its no-argument constructor; it adds no methods.
 */
package com.rsa.cryptoj.provider;

public class TrEngine extends TrBase {

    

    /**
     * Public constructor.
     */
    public TrEngine() {
        super(CipherConstants.DEFAULT);
    }
}
