/*
 * Parameter generator base built with DefaultRandom.getDefault() as its argument.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyFactory3
    extends DSAParameterSpecGenerator
{

    public DefaultKeyFactory3()
    {
        super(DefaultRandom.getDefault());
    }
}
