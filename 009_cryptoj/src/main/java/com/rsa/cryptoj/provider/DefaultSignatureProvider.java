/*
 * Binds GeneratorBase to AlgorithmId2.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureProvider extends GeneratorBase {
    public DefaultSignatureProvider() {
        super(AlgorithmId2.DEFAULT);
    }
}
