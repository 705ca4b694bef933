/*
 * No-argument DsaParameterEncoder, built with the DefaultRandom.getDefault() instance.
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine5 extends DsaParameterEncoder
{
    public DefaultSignatureEngine5()
    {
        super(DefaultRandom.getDefault());
    }

}
