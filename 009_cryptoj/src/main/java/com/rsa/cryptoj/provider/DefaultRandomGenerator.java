/*
 * No-argument EcAlgorithmParameters, built with the DefaultRandom.getDefault() instance.
 */
package com.rsa.cryptoj.provider;

public class DefaultRandomGenerator extends EcAlgorithmParameters
{
    public DefaultRandomGenerator()
    {
        super(DefaultRandom.getDefault());
    }
}
