/*
 * Key generator base built with DefaultRandom.getDefault() as its argument.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyGenerator3
    extends KeyGeneratorBase
{

    public DefaultKeyGenerator3()
    {
        super(DefaultRandom.getDefault());
    }
}
