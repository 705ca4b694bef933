/*
 * Binds DhParameterGenerator to the shared DefaultRandom.getDefault() context.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyAgreementSpi2 extends DhParameterGenerator
{
    public DefaultKeyAgreementSpi2()
    {
        super(DefaultRandom.getDefault());
    }
}
