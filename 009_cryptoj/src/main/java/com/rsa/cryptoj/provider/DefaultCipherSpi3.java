/*
 * Binds GenericContextEngine to the shared DefaultRandom.getDefault() context.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherSpi3 extends GenericContextEngine
{
    public DefaultCipherSpi3() {
        super(DefaultRandom.getDefault());
    }
}
