/*
 * No-argument DSAParameterGenerator, built with the DefaultRandom.getDefault() instance.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyWrapper2 extends DSAParameterGenerator
{
    public DefaultKeyWrapper2()
    {
        super(DefaultRandom.getDefault());
    }
}
