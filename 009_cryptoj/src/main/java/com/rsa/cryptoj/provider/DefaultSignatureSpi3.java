/*
 * Binds GenericContextEngine to the shared DefaultRandom.getDefault() context.
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureSpi3 extends GenericContextEngine
{
    public DefaultSignatureSpi3() {
        super(DefaultRandom.getDefault());
    }
}
