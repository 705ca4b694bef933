/*
 * No-argument BaseMacEngine, built with the DefaultRandom.getDefault() instance.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyAgreement4 extends BaseMacEngine
{
    public DefaultKeyAgreement4()
    {
        super(DefaultRandom.getDefault());
    }

}
