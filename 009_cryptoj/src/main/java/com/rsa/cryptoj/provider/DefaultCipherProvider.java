/*
 * Binds ParamsBase to AlgorithmOid.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherProvider extends ParamsBase {
    public DefaultCipherProvider() {
        super(AlgorithmOid.DEFAULT);
    }
}
