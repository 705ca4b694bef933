/*
 * PrngEngineBase bound to AlgorithmInfo.INSTANCE by its no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultPrngEngine2 extends PrngEngineBase
{
    public DefaultPrngEngine2()
    {
        super(AlgorithmInfo.INSTANCE);
    }
}
