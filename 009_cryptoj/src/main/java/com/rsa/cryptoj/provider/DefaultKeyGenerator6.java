/*
 * Binds KeyGeneratorBase to the shared DefaultRandom.getDefault() context.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyGenerator6 extends KeyGeneratorBase
{
    public DefaultKeyGenerator6() {
        super(DefaultRandom.getDefault());
    }
}
